package com.sydelia.p1845.ccjoy.m4399;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
