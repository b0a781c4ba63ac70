package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$3;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;

/**
 * Captures one error at construction and hands the same instance to the listener on every run.
 */
public final class SelfieErrorRunnable implements Runnable {
    public final int index;
    public final com.privora.acessobio_android.services.dto.Error error;
    public final SelfieCameraListener listener;

    public SelfieErrorRunnable(SelfieCameraListener selfieCameraListener, com.privora.acessobio_android.services.dto.Error error, int i) {
        this.index = i;
        this.listener = selfieCameraListener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        com.privora.acessobio_android.services.dto.Error error = this.error;
        SelfieCameraListener selfieCameraListener = this.listener;
        // The method letter differs by branch. Index 0 calls a on prepareSelfieCamera$1, and other
        // indexes call b on $3.
        switch (i) {
            case 0:
                UnicoCheckCameraImpl$prepareSelfieCamera$1.a(selfieCameraListener, error);
                return;
            default:
                UnicoCheckCameraImpl$prepareSelfieCamera$3.b(selfieCameraListener, error);
                return;
        }
    }
}
