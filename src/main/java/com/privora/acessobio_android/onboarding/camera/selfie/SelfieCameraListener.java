package com.privora.acessobio_android.onboarding.camera.selfie;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraOpener;
import com.privora.acessobio_android.services.dto.Error;

/**
 * Told when the selfie camera is ready to open, or why it could not be prepared.
 */
public interface SelfieCameraListener {

    void onCameraReady(UnicoCheckCameraOpener.Camera camera);

    void onCameraFailed(Error error);
}
