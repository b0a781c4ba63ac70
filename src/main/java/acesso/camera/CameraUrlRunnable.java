package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;

/**
 * Captures the impl and url when constructed, so the chosen call can be posted and run later.
 */
public final class CameraUrlRunnable implements Runnable {
    public final int index;
    public final UnicoCheckCameraImpl impl;
    public final String url;

    public CameraUrlRunnable(UnicoCheckCameraImpl unicoCheckCameraImpl, String str, int i) {
        this.index = i;
        this.impl = unicoCheckCameraImpl;
        this.url = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        String str = this.url;
        UnicoCheckCameraImpl unicoCheckCameraImpl = this.impl;
        // Index 0 runs e and any other value runs c. Both get the same impl and url.
        switch (i) {
            case 0:
                UnicoCheckCameraImpl.e(unicoCheckCameraImpl, str);
                return;
            default:
                UnicoCheckCameraImpl.c(unicoCheckCameraImpl, str);
                return;
        }
    }
}
