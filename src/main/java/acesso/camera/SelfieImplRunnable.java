package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$3;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;

/**
 * Pairs a selfie listener with the impl. The listener comes first in the constructor, and the
 * index picks the helper.
 */
public final class SelfieImplRunnable implements Runnable {
    public final int index;
    public final SelfieCameraListener listener;
    public final UnicoCheckCameraImpl impl;

    public SelfieImplRunnable(SelfieCameraListener selfieCameraListener, UnicoCheckCameraImpl unicoCheckCameraImpl, int i) {
        this.index = i;
        this.listener = selfieCameraListener;
        this.impl = unicoCheckCameraImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        UnicoCheckCameraImpl unicoCheckCameraImpl = this.impl;
        SelfieCameraListener selfieCameraListener = this.listener;
        // The letters cross between branches. Index 0 calls b on prepareSelfieCamera$1, and other
        // indexes call a on $3. Both pass the listener before the impl.
        switch (i) {
            case 0:
                UnicoCheckCameraImpl$prepareSelfieCamera$1.b(selfieCameraListener, unicoCheckCameraImpl);
                return;
            default:
                UnicoCheckCameraImpl$prepareSelfieCamera$3.a(selfieCameraListener, unicoCheckCameraImpl);
                return;
        }
    }
}
