package com.privora.acessobio_android;

import com.privora.acessobio_android.services.dto.ErrorBio;

/**
 * The host's listener for the SDK's session events. The context given to AcessoBio implements it.
 */
public interface AcessoBioListener {

    void onErrorAcessoBio(ErrorBio errorBio);

    void onSystemChangedTypeCameraTimeoutFaceInference();

    void onSystemClosedCameraTimeoutSession();

    void onUserClosedCameraManually();
}
