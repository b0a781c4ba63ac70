package io.unico.sdk.capture;

import java.util.Collections;
import java.util.Map;

/**
 * The liveness screens' text overrides, by the SDK's string id. The host sets none, so the SDK's
 * own texts stay.
 */
public final class DynamicStringsProvider {

    private DynamicStringsProvider() {
    }

    public static Map<Integer, String> getStrings() {
        return Collections.emptyMap();
    }
}
