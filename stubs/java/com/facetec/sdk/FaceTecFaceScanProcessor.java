// Stand-in for the FaceTec 3D-liveness SDK (com.facetec.sdk, not served): the processor a session reports to.
package com.facetec.sdk;

public interface FaceTecFaceScanProcessor {
    void processSessionWhileFaceTecSDKWaits(FaceTecSessionResult result, FaceTecFaceScanResultCallback resultCallback);
}
