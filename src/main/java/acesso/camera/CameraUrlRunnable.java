package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;

/**
 * Captures the impl and url when constructed, so the chosen call can be posted and run later.
 */
public final class CameraUrlRunnable implements Runnable {
    public final int index;
    public final UnicoCheckCameraImpl impl;
    public final String url;

    public CameraUrlRunnable(UnicoCheckCameraImpl impl, String url, int index) {
        this.index = index;
        this.impl = impl;
        this.url = url;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        String url = this.url;
        UnicoCheckCameraImpl impl = this.impl;
        // Index 0 runs e and any other value runs c. Both get the same impl and url.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl.e(impl, url);
                return;
            default:
                UnicoCheckCameraImpl.c(impl, url);
                return;
        }
    }
}
