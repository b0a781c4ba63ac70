package acesso.camera;

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;

/**
 * Holds the impl and config source fixed at construction, and the selected call runs on whatever
 * thread executes this Runnable.
 */
public final class CameraConfigRunnable implements Runnable {
    public final int index;
    public final UnicoCheckCameraImpl impl;
    public final AcessoBioConfigDataSource source;

    public CameraConfigRunnable(UnicoCheckCameraImpl unicoCheckCameraImpl, AcessoBioConfigDataSource acessoBioConfigDataSource, int i) {
        this.index = i;
        this.impl = unicoCheckCameraImpl;
        this.source = acessoBioConfigDataSource;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        AcessoBioConfigDataSource acessoBioConfigDataSource = this.source;
        UnicoCheckCameraImpl unicoCheckCameraImpl = this.impl;
        // Index 0 runs b and 1 runs d. Any other index, negative ones included, runs a. All three
        // get the same impl and source.
        switch (i) {
            case 0:
                UnicoCheckCameraImpl.b(unicoCheckCameraImpl, acessoBioConfigDataSource);
                return;
            case 1:
                UnicoCheckCameraImpl.d(unicoCheckCameraImpl, acessoBioConfigDataSource);
                return;
            default:
                UnicoCheckCameraImpl.a(unicoCheckCameraImpl, acessoBioConfigDataSource);
                return;
        }
    }
}
