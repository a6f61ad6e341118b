// Part of the stand-in for UMeng's social SDK: the shared entity reported to listeners.
package com.umeng.socialize.bean;

public class SocializeEntity {
}
