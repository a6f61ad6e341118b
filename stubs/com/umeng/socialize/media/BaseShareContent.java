// Part of the stand-in for UMeng's social SDK: the image that one platform shares.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public abstract class BaseShareContent {

    public final SHARE_MEDIA platform;
    public final UMImage image;

    protected BaseShareContent(SHARE_MEDIA platform, UMImage image) {
        this.platform = platform;
        this.image = image;
    }
}
