package io.unico.sdk.capture

/** A completed liveness session's face scan, with its audit trail and low-quality audit trail. */
class FaceScanData(val auditTrail: String, val faceScan: String, val lowQualityAuditTrail: String)
