package io.unico.sdk.capture;

/**
 * The state of the current capture session: each build of the camera starts with no timeout and
 * no manual close recorded.
 */
public final class iAcessoBioDocument {

    private static boolean sessionTimedOut;
    private static boolean closedManually;

    private iAcessoBioDocument() {
    }

    public static void onSystemClosedCameraTimeoutSession() {
        sessionTimedOut = false;
    }

    public static void onUserClosedCameraManually() {
        closedManually = false;
    }
}
