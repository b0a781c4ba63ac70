package io.unico.sdk.capture;

import java.util.Map;

/**
 * A view of the hidden class table (see onSystemClosedCameraTimeoutSession): the shared method
 * cache, and lookups that resolve nothing.
 */
public final class ClassResolver {

    public static final Map<Integer, Object> cache = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    private ClassResolver() {
    }

    public static Object resolve(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object resolveClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
