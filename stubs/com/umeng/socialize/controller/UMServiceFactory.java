// Part of the stand-in for UMeng's social SDK: hands out share services.
package com.umeng.socialize.controller;

public final class UMServiceFactory {

    public static UMSocialService getUMSocialService(String descriptor, RequestType type) {
        return new UMSocialService();
    }
}
