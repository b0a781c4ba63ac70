/*
 * Packs a camera implementation, a config data source and an index into one Runnable, so one class
 * stands for three deferred calls; run reads the final fields and picks the static helper by
 * index.
 */
package acesso.camera;

import com.privora.acessobio_android.onboarding.AcessoBioConfigDataSource;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;

public final class CameraConfigRunnable implements Runnable {
    public final int index;
    public final UnicoCheckCameraImpl impl;
    public final AcessoBioConfigDataSource source;

    public CameraConfigRunnable(UnicoCheckCameraImpl impl, AcessoBioConfigDataSource source, int index) {
        this.index = index;
        this.impl = impl;
        this.source = source;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        AcessoBioConfigDataSource source = this.source;
        UnicoCheckCameraImpl impl = this.impl;
        // Only 0 and 1 have their own helper; any other value, such as 2 or -1, falls to a.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl.b(impl, source);
                return;
            case 1:
                UnicoCheckCameraImpl.d(impl, source);
                return;
            default:
                UnicoCheckCameraImpl.a(impl, source);
                return;
        }
    }
}
