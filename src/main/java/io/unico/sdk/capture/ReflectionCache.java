/*
 * Gives one shared map and five class lookups several names, each passing straight through to
 * onSystemClosedCameraTimeoutSession. RequestFormatter keeps reflected Method objects in
 * methodCache under int keys and casts loadClass results to Class.
 */
package io.unico.sdk.capture;

import java.util.Map;

/**
 * A view of the hidden class table (see onSystemClosedCameraTimeoutSession): the shared method
 * cache, and lookups that resolve nothing.
 */
public final class ReflectionCache {

    /**
     * All four fields hold the same map reference, so an entry put under one name is seen under
     * the others.
     */
    public static final Map<Integer, Object> cache = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> methods = onSystemClosedCameraTimeoutSession.dpToPx;

    public static final Map<Integer, Object> symbolTable = onSystemClosedCameraTimeoutSession.dpToPx;

    private ReflectionCache() {
    }

    /**
     * All five lookups pass their three arguments unchanged, so equal arguments make the same call
     * whichever name is used.
     */
    public static Object loadClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object findClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object lookupClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object reflectClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }

    public static Object resolveClass(int index, int length, char key) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
