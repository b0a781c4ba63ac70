/*
 * Defers handing an Error to a document camera listener by wrapping both in a Runnable. The index
 * fixed at construction picks which of two prepareDocumentCamera inner classes gets the listener
 * and error through its static b helper.
 */
package acesso.camera;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareDocumentCamera$1;
import com.privora.acessobio_android.onboarding.camera.UnicoCheckCameraImpl$prepareDocumentCamera$3;
import com.privora.acessobio_android.onboarding.camera.document.DocumentCameraListener;

public final class DocumentErrorRunnable implements Runnable {
    public final int index;
    public final com.privora.acessobio_android.services.dto.Error error;
    public final DocumentCameraListener listener;

    public DocumentErrorRunnable(DocumentCameraListener listener, com.privora.acessobio_android.services.dto.Error error, int index) {
        this.index = index;
        this.listener = listener;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int index = this.index;
        com.privora.acessobio_android.services.dto.Error error = this.error;
        DocumentCameraListener listener = this.listener;
        // Only index 0 goes to the $1 helper; every other value, such as 1 or 7, goes to $3.
        switch (index) {
            case 0:
                UnicoCheckCameraImpl$prepareDocumentCamera$1.b(listener, error);
                return;
            default:
                UnicoCheckCameraImpl$prepareDocumentCamera$3.b(listener, error);
                return;
        }
    }
}
