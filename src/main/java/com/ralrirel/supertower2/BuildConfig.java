package com.ralrirel.supertower2;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
