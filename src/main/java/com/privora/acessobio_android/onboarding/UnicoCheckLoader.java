package com.privora.acessobio_android.onboarding;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.privora.acessobio_android.AcessoBioListener;

/**
 * Loads the SDK for one host listener: load() gives the session controller that AcessoBio forwards
 * its settings to and the camera opens through.
 */
public final class UnicoCheckLoader {

    private static Context appContext;

    private final Context context;
    private final AcessoBioListener listener;

    public UnicoCheckLoader(Context context, AcessoBioListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Called at start-up by ComponentInitializer (case 0): keeps the application context for the
     * sessions loaded later.
     */
    public static void inject(Context context) {
        appContext = context.getApplicationContext();
    }

    public LifecycleOwner load() {
        Context sessionContext = context != null ? context : appContext;
        if (sessionContext == null) {
            return null;
        }
        return new UnicoCheckController(sessionContext, listener);
    }
}
