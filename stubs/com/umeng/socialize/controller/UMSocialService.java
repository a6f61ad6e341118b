// Part of the stand-in for UMeng's social SDK: the share service. Its panel lists the configured
// platforms; choosing one hands that platform's content on as a send intent and tells the
// listeners the result, 200 when it was handed on.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;
import com.umeng.socialize.media.BaseShareContent;
import com.umeng.socialize.media.UMImage;
import com.umeng.socom.Log;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class UMSocialService {

    private static final int SHARE_FAILED = 40000;

    private final List<SnsPostListener> listeners = new ArrayList<>();
    private final Map<SHARE_MEDIA, BaseShareContent> platformContents = new EnumMap<>(SHARE_MEDIA.class);
    private String shareContent;
    private UMImage shareImage;

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    public void registerListener(SnsPostListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(SnsPostListener listener) {
        listeners.remove(listener);
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(UMImage image) {
        shareImage = image;
    }

    public void setShareMedia(BaseShareContent content) {
        platformContents.put(content.platform, content);
    }

    /**
     * forceLogin is ignored, and nothing signs in or posts to a platform's service; the real UMeng
     * service signs in to and posts through each platform's own service.
     */
    public void openShare(final Activity activity, boolean forceLogin) {
        final List<SHARE_MEDIA> platforms = new ArrayList<>(getConfig().getPlatforms());
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).name();
        }
        Log.d("share panel: " + platforms);
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> share(activity, platforms.get(which)))
                .show();
    }

    private void share(Activity activity, SHARE_MEDIA platform) {
        BaseShareContent own = platformContents.get(platform);
        UMImage image = own != null ? own.image : shareImage;
        String text = own != null ? null : shareContent;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain");
        UMWXHandler wx = getConfig().getWXHandler(platform);
        if (wx != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, wx.getTitle());
            text = text == null ? wx.contentUrl : text + "\n" + wx.contentUrl;
        }
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (image != null && image.getUri() != null) {
            send.setType("image/png").putExtra(Intent.EXTRA_STREAM, image.getUri());
        }
        for (SnsPostListener listener : listeners) {
            listener.onStart();
        }
        int code = 200;
        try {
            activity.startActivity(send);
        } catch (ActivityNotFoundException e) {
            code = SHARE_FAILED;
        }
        Log.d("shared to " + platform + ": " + code);
        for (SnsPostListener listener : listeners) {
            listener.onComplete(platform, code, new SocializeEntity());
        }
    }
}
