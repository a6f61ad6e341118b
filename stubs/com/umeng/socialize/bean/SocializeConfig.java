// Part of the stand-in for UMeng's social SDK: the share configuration, one for the app. It keeps
// the platforms in panel order, the WeChat settings and the SSO handlers by request code.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.controller.UMWXHandler;
import com.umeng.socom.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SocializeConfig {

    private static final SocializeConfig CONFIG = new SocializeConfig();

    private final List<SHARE_MEDIA> platforms = new ArrayList<>(Arrays.asList(SHARE_MEDIA.SINA,
            SHARE_MEDIA.TENCENT, SHARE_MEDIA.RENREN, SHARE_MEDIA.DOUBAN, SHARE_MEDIA.QZONE,
            SHARE_MEDIA.QQ, SHARE_MEDIA.EMAIL, SHARE_MEDIA.SMS));
    private final Map<SHARE_MEDIA, UMWXHandler> wxHandlers = new EnumMap<>(SHARE_MEDIA.class);
    private final Map<Integer, UMSsoHandler> ssoHandlers = new HashMap<>();

    public static SocializeConfig getSocializeConfig() {
        return CONFIG;
    }

    public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
        return supportWX(SHARE_MEDIA.WEIXIN, appId, contentUrl);
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        return supportWX(SHARE_MEDIA.WEIXIN_CIRCLE, appId, contentUrl);
    }

    private UMWXHandler supportWX(SHARE_MEDIA platform, String appId, String contentUrl) {
        UMWXHandler handler = new UMWXHandler(appId, contentUrl);
        wxHandlers.put(platform, handler);
        addPlatform(platform);
        return handler;
    }

    public UMWXHandler getWXHandler(SHARE_MEDIA platform) {
        return wxHandlers.get(platform);
    }

    public void supportAppPlatform(Context context, SHARE_MEDIA platform, String descriptor, boolean show) {
        addPlatform(platform);
    }

    public void addPlatform(SHARE_MEDIA platform) {
        if (!platforms.contains(platform)) {
            platforms.add(platform);
            Log.d("platform added: " + platform);
        }
    }

    public void removePlatform(SHARE_MEDIA... removed) {
        platforms.removeAll(Arrays.asList(removed));
        Log.d("platforms removed: " + Arrays.toString(removed));
    }

    /** Puts the given platforms first, in this order, before the others. */
    public void setPlatformOrder(SHARE_MEDIA... order) {
        List<SHARE_MEDIA> rest = new ArrayList<>(platforms);
        platforms.clear();
        for (SHARE_MEDIA platform : order) {
            if (rest.remove(platform)) {
                platforms.add(platform);
            }
        }
        platforms.addAll(rest);
        Log.d("platform order: " + platforms);
    }

    public List<SHARE_MEDIA> getPlatforms() {
        return platforms;
    }

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }
}
