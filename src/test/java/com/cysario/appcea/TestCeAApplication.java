package com.cysario.appcea;

import android.provider.Settings;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import java.lang.reflect.Field;

import org.koin.core.context.GlobalContext;

import org.robolectric.Robolectric;

/**
 * Robolectric creates this in place of the manifest's CeAApplication (a "Test" class of that name in its package).
 * On a device the manifest's InitializationProvider runs before Application.onCreate; Robolectric creates providers
 * only when first used (robolectric issue 8461), so this runs it first, then the app's own onCreate. A device
 * always has an ANDROID_ID (the session's device id); Robolectric's settings start without one, so one is set.
 * Each test is a new process: the Koin graphs (the app's and the payment module's), WorkManager, androidx.startup's record of run initializers and the
 * session (its stored flags), static in this JVM, start anew. The backends a device reaches are the stand-in server
 * (stubs/server), running before the process starts.
 */
public class TestCeAApplication extends CeAApplication {
    @Override
    public void onCreate() {
        try {
            standin.StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        GlobalContext.INSTANCE.stopKoin();
        br.com.pelnenia.blackjack.ceapay.app.di.CeaPayKoinHolder.INSTANCE.getKoinApplication().close();
        clear(AppInitializer.class, "sInstance");
        clear(androidx.work.impl.WorkManagerImpl.class, "sDelegatedInstance");
        clear(androidx.work.impl.WorkManagerImpl.class, "sDefaultInstance");
        clear(com.cysario.appcea.util.SessionManager.class, "sessionManagerInstance");
        Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5f3c2a9e8b7d6c10");
        Robolectric.setupContentProvider(InitializationProvider.class, "com.cysario.appcea.androidx-startup");
        super.onCreate();
    }

    private static void clear(Class<?> type, String staticField) {
        try {
            Field field = type.getDeclaredField(staticField);
            field.setAccessible(true);
            field.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
