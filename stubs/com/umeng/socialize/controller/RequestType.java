// Part of the stand-in for UMeng's social SDK: the kind of service asked for.
package com.umeng.socialize.controller;

public enum RequestType {
    SOCIAL
}
