package com.obrivio.meiwen;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
