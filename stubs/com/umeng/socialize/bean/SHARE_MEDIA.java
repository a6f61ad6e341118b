// Part of the stand-in for UMeng's social SDK: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, SINA, TENCENT, TWITTER, INSTAGRAM, RENREN, DOUBAN, QZONE, QQ, EMAIL, SMS
}
