package br.com.pelnenia.appb2c.data;

public final class BuildConfig {
    public static final String BASE_URL = "https://mobile.store.example/";
    public static final String BASE_URL_SEARCH = "https://b2c.store.example/";
    public static final String BASE_URL_SENSEDIA = "https://api.store.example/";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "br.com.pelnenia.appb2c.data";
    public static final boolean LOG_ENABLE = false;
}
