// Stand-in for the FaceTec 3D-liveness SDK (com.facetec.sdk, not served): audit-trail image sizes.
package com.facetec.sdk;

public enum FaceTecAuditTrailType {
    DISABLED,
    FULL_RESOLUTION,
    HEIGHT_640
}
