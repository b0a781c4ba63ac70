// Stand-in for the FaceTec 3D-liveness SDK (com.facetec.sdk, not served): how a processor ends a session.
package com.facetec.sdk;

public interface FaceTecFaceScanResultCallback {
    void cancel();
}
