/*
 * A plain holder of two public mutable int fields, with no behavior.
 */
package io.unico.sdk.capture;

public class registerActivityLifecycleCallbacks {
    public int onSystemChangedTypeCameraTimeoutFaceInference;
    public int onSystemClosedCameraTimeoutSession;
}
