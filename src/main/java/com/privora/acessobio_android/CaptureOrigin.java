package com.privora.acessobio_android;

import io.unico.sdk.capture.getRequestedOrientation;

/**
 * The origin the host reported through AcessoBio.setOrigin (the platform and its reference),
 * kept for the session.
 */
public final class CaptureOrigin {

    private static getRequestedOrientation origin;
    private static String reference;

    private CaptureOrigin() {
    }

    public static void setOrigin(getRequestedOrientation origin, String reference) {
        CaptureOrigin.origin = origin;
        CaptureOrigin.reference = reference;
    }

    public static getRequestedOrientation getOrigin() {
        return origin;
    }

    public static String getReference() {
        return reference;
    }
}
