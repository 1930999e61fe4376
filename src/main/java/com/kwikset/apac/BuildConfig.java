package com.kwikset.apac;

/**
 * Build constants, written by hand as the Maven build has no Android Gradle plugin to generate them.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.kwikset.apac";
    public static final String FLAVOR = "fcm";
    public static final String VERSION_NAME = "1.0.0";
    public static final int VERSION_CODE = 1;
}
