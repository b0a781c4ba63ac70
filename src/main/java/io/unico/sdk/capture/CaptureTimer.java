package io.unico.sdk.capture;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the screen's timeout action on the main thread once the time has passed, unless the session
 * is closed first.
 */
public final class CaptureTimer implements CameraSession {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout;

    public CaptureTimer(Function0<Unit> onTimeout) {
        this.timeout = onTimeout::invoke;
    }

    @Override
    public void startTimer(long millis) {
        handler.postDelayed(timeout, millis);
    }

    @Override
    public void close() {
        handler.removeCallbacks(timeout);
    }
}
