// Part of the stand-in for UMeng's social SDK: what WeChat shares.
package com.umeng.socialize.media;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiXinShareContent extends BaseShareContent {

    public WeiXinShareContent(UMImage image) {
        super(SHARE_MEDIA.WEIXIN, image);
    }
}
