package com.sytetec.mynoap;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
