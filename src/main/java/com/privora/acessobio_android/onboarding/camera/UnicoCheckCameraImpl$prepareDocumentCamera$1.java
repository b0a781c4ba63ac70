/*
 * Static callbacks for the data-source form of prepareDocumentCamera: a reports a ready camera and
 * b a failure.
 */
package com.privora.acessobio_android.onboarding.camera;

import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * What prepareDocumentCamera (config form) delivers on the main thread.
 */
public final class UnicoCheckCameraImpl$prepareDocumentCamera$1 {

    private UnicoCheckCameraImpl$prepareDocumentCamera$1() {
    }

    /**
     * A new DocumentOpener over the camera's owner, so a later open goes to that session.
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
