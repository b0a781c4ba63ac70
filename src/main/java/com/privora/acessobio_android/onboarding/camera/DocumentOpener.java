/*
 * Wraps a session's LifecycleOwner as the Document opener that a prepared document camera gives
 * its listener, and passes the chosen type straight to the session.
 */
package com.privora.acessobio_android.onboarding.camera;

import androidx.lifecycle.LifecycleOwner;

import com.privora.acessobio_android.onboarding.UnicoCheckController;
import com.privora.acessobio_android.onboarding.types.DocumentType;

/**
 * Opens the document screen of a prepared session.
 */
public final class DocumentOpener implements UnicoCheckCameraOpener.Document {

    private final LifecycleOwner lifecycleOwner;

    public DocumentOpener(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * The owner must be a UnicoCheckController. Any other type throws ClassCastException here, and
     * a null owner throws NullPointerException.
     */
    @Override
    public void open(DocumentType documentType) {
        ((UnicoCheckController) lifecycleOwner).openDocument(documentType);
    }
}
