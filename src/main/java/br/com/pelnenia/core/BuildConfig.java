package br.com.pelnenia.core;

/**
 * The constants the Android Gradle plugin generates for the core module, built in the host's "release" environment
 * flavor (as com.cysario.appcea.BuildConfig).
 */
public final class BuildConfig {
    public static final String FLAVOR = "release";
}
