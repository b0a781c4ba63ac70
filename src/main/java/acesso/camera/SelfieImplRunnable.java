/*
 * Wraps a selfie camera listener and the camera implementation in a Runnable whose run hands both
 * to a static helper of one of two prepareSelfieCamera inner classes, chosen by the index.
 */
package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareSelfieCamera$3;
import com.privora.acessobio_android.onboarding.camera.selfie.SelfieCameraListener;

public final class SelfieImplRunnable implements Runnable {
    public final int index;
    public final SelfieCameraListener listener;
    public final UnicoCheckCameraImpl impl;

    public SelfieImplRunnable(SelfieCameraListener listener, UnicoCheckCameraImpl impl, int index) {
        this.index = index;
        this.listener = listener;
        this.impl = impl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        UnicoCheckCameraImpl impl = this.impl;
        SelfieCameraListener listener = this.listener;
        // Index 0 calls b on $1; any other value calls a on $3, the reverse naming of the selfie
        // error runnable.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl$prepareSelfieCamera$1.b(listener, impl);
                return;
            default:
                UnicoCheckCameraImpl$prepareSelfieCamera$3.a(listener, impl);
                return;
        }
    }
}
