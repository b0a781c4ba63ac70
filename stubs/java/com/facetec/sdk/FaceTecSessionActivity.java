// Stand-in for the FaceTec 3D-liveness SDK (com.facetec.sdk, not served): a session needs the SDK initialised, which the licence check never allows here.
package com.facetec.sdk;

import android.content.Context;

public final class FaceTecSessionActivity {

    private FaceTecSessionActivity() {
    }

    public static void createAndLaunchSession(Context context, FaceTecFaceScanProcessor processor, String sessionToken) {
        if (!FaceTecSDK.isInitialized()) {
            throw new IllegalStateException("FaceTec SDK is not initialized");
        }
    }
}
