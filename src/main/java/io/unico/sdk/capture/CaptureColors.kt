package io.unico.sdk.capture

/** The colours a capture customizer applies to the liveness screens. */
interface CaptureColors {
    val screenBackgroundColor: Int
    val contentForegroundColor: Int
    val feedbackBackgroundColor: Int
    val buttonBackgroundColor: Int
    val buttonTextColor: Int
    val ovalStrokeColor: Int
    val ovalProgressColor: Int
}
