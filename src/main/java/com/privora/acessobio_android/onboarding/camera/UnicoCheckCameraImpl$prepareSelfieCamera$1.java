/*
 * Static callbacks for the data-source form of prepareSelfieCamera. Here a is the failure path and
 * b the ready path, the reverse of the JSON form's order.
 */
package com.privora.acessobio_android.onboarding.camera;

import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * What prepareSelfieCamera (config form) delivers on the main thread.
 */
public final class UnicoCheckCameraImpl$prepareSelfieCamera$1 {

    private UnicoCheckCameraImpl$prepareSelfieCamera$1() {
    }

    /**
     * Hands on the Error exactly as the camera built it.
     */
    public static void a(SelfieCameraListener listener, Error error) {
        listener.onCameraFailed(error);
    }

    /**
     * A new CameraOpener over the camera's owner, given to the listener.
     */
    public static void b(SelfieCameraListener listener, UnicoCheckCameraImpl impl) {
        listener.onCameraReady(new CameraOpener(impl.getOwner()));
    }
}
