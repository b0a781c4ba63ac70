package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;

/**
 * Captures the impl and config JSON when constructed, so the chosen call can be posted and run later.
 */
public final class CameraJsonRunnable implements Runnable {
    public final int index;
    public final UnicoCheckCameraImpl impl;
    public final String configJson;

    public CameraJsonRunnable(UnicoCheckCameraImpl impl, String configJson, int index) {
        this.index = index;
        this.impl = impl;
        this.configJson = configJson;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        String configJson = this.configJson;
        UnicoCheckCameraImpl impl = this.impl;
        // Index 0 runs e and any other value runs c. Both get the same impl and config JSON.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl.e(impl, configJson);
                return;
            default:
                UnicoCheckCameraImpl.c(impl, configJson);
                return;
        }
    }
}
