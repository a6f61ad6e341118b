// Part of the stand-in for UMeng's social SDK: adds Instagram to the share platforms.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;

public class UMInstagramHandler {

    public UMInstagramHandler(Context context) {
    }

    public void addToSocialSDK() {
        SocializeConfig.getSocializeConfig().addPlatform(SHARE_MEDIA.INSTAGRAM);
    }
}
