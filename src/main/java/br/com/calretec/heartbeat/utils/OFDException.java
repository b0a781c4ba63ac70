package br.com.calretec.heartbeat.utils;

import android.util.Log;

/** Reports a caught failure of the SDK with its numeric code; the caller goes on with its default. */
public class OFDException {
    private static final String TAG = "OFDException";

    public void report(Throwable error, String code) {
        Log.w(TAG, "code " + code + ": " + error);
    }
}
