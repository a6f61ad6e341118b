// Part of the stand-in for UMeng's social SDK: the settings of WeChat or WeChat Circle.
package com.umeng.socialize.controller;

public class UMWXHandler {

    public final String appId;
    public final String contentUrl;
    private String title;

    public UMWXHandler(String appId, String contentUrl) {
        this.appId = appId;
        this.contentUrl = contentUrl;
    }

    public void setWXTitle(String title) {
        this.title = title;
    }

    public void setCircleTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
