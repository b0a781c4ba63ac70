package com.cysario.appcea;

/**
 * The constants the Android Gradle plugin generates for the release build of the "release" environment flavor.
 * The other environment flavors are homolog, homologDebuggable, preProd and releaseDebuggable.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.cysario.appcea";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "release";
    public static final String FLAVOR_environment = "release";
    public static final int VERSION_CODE = 443010;
    public static final String VERSION_NAME = "4.43.1";
}
