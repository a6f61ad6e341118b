// Part of the stand-in for UMeng's social SDK: Tencent Weibo's single sign-on (no sign-in service here).
package com.umeng.socialize.sso;

import com.umeng.socialize.controller.UMSsoHandler;

public class TencentWBSsoHandler extends UMSsoHandler {

    public static final int REQUEST_CODE = 5651;

    public TencentWBSsoHandler() {
        super(REQUEST_CODE);
    }
}
