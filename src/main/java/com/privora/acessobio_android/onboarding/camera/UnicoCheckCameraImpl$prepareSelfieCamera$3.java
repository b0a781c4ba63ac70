/*
 * Static callbacks for the JSON form of prepareSelfieCamera: a for ready, b for failure.
 */
package com.privora.acessobio_android.onboarding.camera;

import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * What prepareSelfieCamera (config JSON form) delivers on the main thread.
 */
public final class UnicoCheckCameraImpl$prepareSelfieCamera$3 {

    private UnicoCheckCameraImpl$prepareSelfieCamera$3() {
    }

    /**
     * A new CameraOpener over the camera's owner, given to the listener.
     */
    public static void a(SelfieCameraListener listener, UnicoCheckCameraImpl impl) {
        listener.onCameraReady(new CameraOpener(impl.getOwner()));
    }

    /**
     * Hands on the Error exactly as the camera built it.
     */
    public static void b(SelfieCameraListener listener, Error error) {
        listener.onCameraFailed(error);
    }
}
