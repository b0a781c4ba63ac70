package com.privora.acessobio_android.onboarding.camera.document;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * Told when the document camera is ready to open, or why it could not be prepared.
 */
public interface DocumentCameraListener {

    void onCameraReady(UnicoCheckCameraOpener.Document camera);

    void onCameraFailed(Error error);
}
