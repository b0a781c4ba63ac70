package io.unico.sdk.capture;

import java.util.Map;

/**
 * Another view of the hidden class table (see onSystemClosedCameraTimeoutSession): the same
 * shared method cache, and a lookup that resolves nothing.
 */
public final class MethodLoader {

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    private MethodLoader() {
    }

    public static Object loadClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
