package io.unico.sdk.capture;

import java.util.Map;

/**
 * A view of the hidden class table (see onSystemClosedCameraTimeoutSession): the shared method
 * cache, and lookups that resolve nothing.
 */
public final class MethodHandler {

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    private MethodHandler() {
    }

    public static Object loadClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
