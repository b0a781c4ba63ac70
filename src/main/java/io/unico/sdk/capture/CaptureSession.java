package io.unico.sdk.capture;

/**
 * The capture session's current state; a capture screen marks it closed when it is destroyed.
 */
public final class CaptureSession {

    public static final CaptureSession INSTANCE = new CaptureSession();

    private static CaptureState state;

    private CaptureSession() {
    }

    public static void setState(CaptureState newState) {
        state = newState;
    }

    public static CaptureState getState() {
        return state;
    }
}
