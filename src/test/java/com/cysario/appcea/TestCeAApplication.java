package com.cysario.appcea;

import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;

/**
 * Robolectric creates this in place of the manifest's CeAApplication (a "Test" class of that name in its package).
 * On a device the manifest's InitializationProvider runs before Application.onCreate; Robolectric creates providers
 * only when first used (robolectric issue 8461), so this runs it first, then the app's own onCreate.
 */
public class TestCeAApplication extends CeAApplication {
    @Override
    public void onCreate() {
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cysario.appcea.androidx-startup");
        super.onCreate();
    }
}
