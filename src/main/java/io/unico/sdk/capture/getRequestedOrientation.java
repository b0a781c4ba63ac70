package io.unico.sdk.capture;

/**
 * The host platform as the capture session reports it (mapped from OriginType by processMLImage).
 */
public enum getRequestedOrientation {
    AcessoBioListener,
    onSystemClosedCameraTimeoutSession_2,
    onUserClosedCameraManually
}
