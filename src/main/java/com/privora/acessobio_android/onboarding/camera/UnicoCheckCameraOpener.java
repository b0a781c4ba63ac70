package com.privora.acessobio_android.onboarding.camera;

import com.privora.acessobio_android.iAcessoBioSelfie;
import com.privora.acessobio_android.onboarding.types.DocumentType;

/**
 * What a prepared camera hands back: something that opens the capture screen.
 */
public interface UnicoCheckCameraOpener {

    interface Camera {
        void open(iAcessoBioSelfie selfie);
    }

    interface Document {
        void open(DocumentType documentType);
    }
}
