// Stand-in for the FaceTec 3D-liveness SDK (com.facetec.sdk, not served): the members the capture SDK calls. Initialisation needs a production licence, which is not issued here, so it always refuses.
package com.facetec.sdk;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public final class FaceTecSDK {

    static final String VERSION = "stand-in";

    private static boolean initialized;
    private static Map<Integer, String> dynamicStrings = Collections.emptyMap();
    private static FaceTecAuditTrailType auditTrailType = FaceTecAuditTrailType.HEIGHT_640;

    private FaceTecSDK() {
    }

    public abstract static class InitializeCallback {
        public abstract void onCompletion(boolean successful);
    }

    /**
     * Production mode is licence-gated: no licence is accepted here, so the callback is told false.
     */
    public static void initializeInProductionMode(Context context, String productionKeyText, String deviceKeyIdentifier,
                                                  String publicFaceScanEncryptionKey, InitializeCallback callback) {
        initialized = false;
        callback.onCompletion(false);
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static void setDynamicStrings(Map<Integer, String> strings) {
        dynamicStrings = strings;
    }

    public static void setAuditTrailType(FaceTecAuditTrailType type) {
        auditTrailType = type;
    }

    public static String createFaceTecAPIUserAgentString(String sessionId) {
        return "facetec|sdk|android|" + VERSION + "|" + sessionId;
    }
}
