package LanleRex;

import io.unico.sdk.capture.onSystemClosedCameraTimeoutSession;

import java.util.Map;

/** A view of the hidden class table (see ReflectionCache): the shared method cache, and lookups that resolve nothing. */
public final class ClassDecoder {

    public static final Map<Integer, Object> methodCache = onSystemClosedCameraTimeoutSession.dpToPx;

    private ClassDecoder() {
    }

    public static Object decodeClass(char key, int index, int length) {
        return onSystemClosedCameraTimeoutSession.AcessoBioListener(index, length, key);
    }
}
