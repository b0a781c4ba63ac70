package io.unico.sdk.capture;

import java.util.HashMap;
import java.util.Map;

/**
 * A view of the SDK's hidden class table: the callers fetch their classes from it by index and
 * cache the methods they find in dpToPx (keys are shared across classes). The table itself is not
 * in the tree, so a lookup resolves nothing and fails as an absent class would.
 */
public final class onSystemClosedCameraTimeoutSession {

    public static final Map<Integer, Object> dpToPx = new HashMap<>();

    private onSystemClosedCameraTimeoutSession() {
    }

    public static Object AcessoBioListener(int index, int length, char key) {
        throw new NoClassDefFoundError("hidden class table entry " + index + "/" + length);
    }
}
