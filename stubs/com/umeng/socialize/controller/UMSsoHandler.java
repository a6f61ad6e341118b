// Part of the stand-in for UMeng's social SDK: a single sign-on handler, reached by its own
// request code. There is no sign-in service here: it only records whether the platform
// authorized, from the result code.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socom.Log;

public abstract class UMSsoHandler {

    private final int requestCode;
    private boolean authorized;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        authorized = resultCode == Activity.RESULT_OK;
        Log.d("authorized for " + requestCode + ": " + authorized);
    }
}
