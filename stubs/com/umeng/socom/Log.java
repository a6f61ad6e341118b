// Part of the stand-in for UMeng's social SDK: its log switch; steps are logged only while LOG is set.
package com.umeng.socom;

public final class Log {

    public static boolean LOG = false;

    public static void d(String message) {
        if (LOG) {
            android.util.Log.d("umeng", message);
        }
    }
}
