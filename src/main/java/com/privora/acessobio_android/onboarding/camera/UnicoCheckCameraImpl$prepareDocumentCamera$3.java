/*
 * Static callbacks for the JSON form of prepareDocumentCamera, in the same order as the
 * data-source form: a for ready, b for failure.
 */
package com.privora.acessobio_android.onboarding.camera;

import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * What prepareDocumentCamera (config JSON form) delivers on the main thread.
 */
public final class UnicoCheckCameraImpl$prepareDocumentCamera$3 {

    private UnicoCheckCameraImpl$prepareDocumentCamera$3() {
    }

    /**
     * A new DocumentOpener over the camera's current owner.
     */
    public static void a(DocumentCameraListener listener, UnicoCheckCameraImpl impl) {
        listener.onCameraReady(new DocumentOpener(impl.getOwner()));
    }

    /**
     * Hands on the Error exactly as the camera built it.
     */
    public static void b(DocumentCameraListener listener, Error error) {
        listener.onCameraFailed(error);
    }
}
