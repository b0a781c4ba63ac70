package io.unico.sdk.capture;

import android.os.Bundle;

/**
 * The colours a document screen is started with. Their extra keys are hidden strings that are not
 * in the tree, so the screen gets the SDK's default colours.
 */
public final class CameraArguments {

    private CameraArguments() {
    }

    public static DocumentCameraListener fromBundle(Bundle args) {
        return new DocumentCameraListener();
    }
}
