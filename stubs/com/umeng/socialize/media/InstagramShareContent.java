// Part of the stand-in for UMeng's social SDK: what Instagram shares.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class InstagramShareContent extends BaseShareContent {

    public InstagramShareContent(UMImage image) {
        super(SHARE_MEDIA.INSTAGRAM, image);
    }
}
