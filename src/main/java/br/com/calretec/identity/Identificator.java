package br.com.calretec.identity;

import android.content.Context;
import android.provider.Settings;

/** The ids the SDK's stored entries are keyed by: the app's package and the device's Android id. */
public class Identificator {
    private final Context context;

    public Identificator(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public String getAppId() {
        return context.getPackageName();
    }

    public String getDeviceId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
