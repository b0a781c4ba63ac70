/*
 * Prepares capture cameras and reports the outcome through listeners. Each preparation exists in
 * two forms, one taking an AcessoBioConfigDataSource key and one taking a String key.
 * prepareCamera sends its result to a CameraListener, either onCameraReady with a Camera to open
 * or onCameraFailed with an error code.
 */
package com.privora.acessobio_android.onboarding.camera;

import androidx.annotation.NonNull;

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;

public interface UnicoCheckCamera {

    /**
     * Both selfie overloads are deprecated, whether the key is typed or a String.
     */
    @Deprecated
    void prepareSelfieCamera(
            @NonNull AcessoBioConfigDataSource selfieConfigKey,
            @NonNull SelfieCameraListener selfieCameraListener
    );

    @Deprecated
    void prepareSelfieCamera(
            @NonNull String selfieConfigKey,
            @NonNull SelfieCameraListener selfieCameraListener
    );

    /**
     * Of the specific preparations, only this typed document overload is not deprecated; its
     * String counterpart is.
     */
    void prepareDocumentCamera(
            @NonNull AcessoBioConfigDataSource documentConfigKey,
            @NonNull DocumentCameraListener documentCameraListener
    );

    @Deprecated
    void prepareDocumentCamera(
            @NonNull String documentConfigKey,
            @NonNull DocumentCameraListener documentCameraListener
    );

    /**
     * Prepara a câmera e notifica através do listener.
     *
     * @param configDataSource Dados de configuração para a câmera.
     * @param cameraListener Listener para receber eventos da câmera.
     */
    void prepareCamera(
            @NonNull AcessoBioConfigDataSource configDataSource,
            @NonNull CameraListener cameraListener
    );
}
