package LanleRex;

import io.unico.sdk.capture.onSystemClosedCameraTimeoutSession;

import java.util.Map;

/**
 * A view of the hidden class table these probes share with the capture SDK
 * (io.unico.sdk.capture.onSystemClosedCameraTimeoutSession): its one method cache, and lookups that
 * resolve nothing, failing as an absent class would.
 */
public final class ReflectionCache {

    public static final Map<Integer, Object> cache = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> cacheById = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> methods = onSystemClosedCameraTimeoutSession.dpToPx;

    private ReflectionCache() {
    }

    public static Object loadClass(char key, int index, int length) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object resolveClass(char key, int index, int length) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object invokeCharIntInt(char key, int index, int length) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
