/*
 * Defers handing an Error to a selfie camera listener by wrapping both in a Runnable. The index
 * chosen at construction picks one of two prepareSelfieCamera inner classes to receive them.
 */
package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$3;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;

public final class SelfieErrorRunnable implements Runnable {
    public final int index;
    public final com.privora.acessobio_android.services.dto.Error error;
    public final SelfieCameraListener listener;

    public SelfieErrorRunnable(SelfieCameraListener listener, com.privora.acessobio_android.services.dto.Error error, int index) {
        this.index = index;
        this.listener = listener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        com.privora.acessobio_android.services.dto.Error error = this.error;
        SelfieCameraListener listener = this.listener;
        // The helper names are not symmetric here: index 0 calls a on $1, while every other index
        // calls b on $3, unlike the document variant.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl$prepareSelfieCamera$1.a(listener, error);
                return;
            default:
                UnicoCheckCameraImpl$prepareSelfieCamera$3.b(listener, error);
                return;
        }
    }
}
