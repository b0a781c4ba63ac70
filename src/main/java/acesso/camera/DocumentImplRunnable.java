/*
 * Wraps a document camera listener and the camera implementation in a Runnable that, once run,
 * passes both to the static a helper of one of two prepareDocumentCamera inner classes. The index
 * is chosen at construction.
 */
package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareDocumentCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareDocumentCamera$3;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;

public final class DocumentImplRunnable implements Runnable {
    public final int index;
    public final DocumentCameraListener listener;
    public final UnicoCheckCameraImpl impl;

    /**
     * The parameter order is listener, impl, index, and the helpers take listener first, then
     * impl.
     */
    public DocumentImplRunnable(DocumentCameraListener listener, UnicoCheckCameraImpl impl, int index) {
        this.index = index;
        this.listener = listener;
        this.impl = impl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        UnicoCheckCameraImpl impl = this.impl;
        DocumentCameraListener listener = this.listener;
        // Index 0 selects $1; any other index, not just 1, selects $3.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl$prepareDocumentCamera$1.a(listener, impl);
                return;
            default:
                UnicoCheckCameraImpl$prepareDocumentCamera$3.a(listener, impl);
                return;
        }
    }
}
