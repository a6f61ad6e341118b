// Part of the stand-in for UMeng's social SDK: what WeChat Circle shares.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class CircleShareContent extends BaseShareContent {

    public CircleShareContent(UMImage image) {
        super(SHARE_MEDIA.WEIXIN_CIRCLE, image);
    }
}
