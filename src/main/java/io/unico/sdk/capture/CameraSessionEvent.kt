/*
 * Three singleton events, thrown as exceptions, each naming a camera session state change.
 */
package io.unico.sdk.capture

sealed class CameraSessionEvent : Exception() {
    object SystemClosedCameraTimeoutSession : CameraSessionEvent()
    object UserClosedCameraManually : CameraSessionEvent()
    object SystemChangedTypeCameraTimeoutFaceInference : CameraSessionEvent()
}
