package com.privora.acessobio_android.document;

import android.widget.ImageView;
import android.widget.TextView;

import com.privora.acessobio_android.R;
import com.privora.acessobio_android.onboarding.types.DocumentType;

/**
 * The document screen's mask and status line for the document type it captures.
 */
public final class CameraOpener {

    /**
     * Shows the mask of a document type on the view and gives its drawable, which the screen then
     * tints; a capture with no document type (NONE) has no mask and gives 0.
     */
    public static int getMaskTint(ImageView maskView, int documentType) {
        int mask = documentType == DocumentType.NONE.getId() ? 0 : R.drawable.placeholder_picture;
        maskView.setImageResource(mask);
        return mask;
    }

    /**
     * Tells the user to frame the document. The host's mask SVG is not drawn: the screen shows its own
     * mask (getMaskTint).
     */
    public static void setupStatus(TextView statusText, int documentType, String maskSvg) {
        statusText.setText(R.string.unico_document_status);
    }
}
