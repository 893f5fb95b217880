package com.obvario.waitingforchristmas.pro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
