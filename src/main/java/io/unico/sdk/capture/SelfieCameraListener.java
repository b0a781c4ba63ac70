/*
 * Supplies a theme object for the imported onboarding interface, and all fourteen of its color
 * getters return null. No color value is given for any text, box, silhouette, background, button,
 * popup or bottom-document element, and the class holds no state.
 */
package io.unico.sdk.capture;

import com.privora.acessobio_android.onboarding.IAcessoBioTheme;

import org.jetbrains.annotations.Nullable;

/**
 * The getters return Object and are marked nullable, so null is an allowed answer for each one
 * here.
 */
public final class SelfieCameraListener implements IAcessoBioTheme {
    @Override
    public @Nullable Object getColorTextMessage() {
        return null;
    }

    @Override
    public @Nullable Object getColorBoxMessage() {
        return null;
    }

    /**
     * The three silhouette getters cover the success, error and neutral states, and none of them
     * returns a color.
     */
    @Override
    public @Nullable Object getColorSilhouetteSuccess() {
        return null;
    }

    @Override
    public @Nullable Object getColorSilhouetteError() {
        return null;
    }

    @Override
    public @Nullable Object getColorSilhouetteNeutral() {
        return null;
    }

    @Override
    public @Nullable Object getColorBackground() {
        return null;
    }

    @Override
    public @Nullable Object getColorBackgroundTakePictureButton() {
        return null;
    }

    @Override
    public @Nullable Object getColorIconTakePictureButton() {
        return null;
    }

    @Override
    public @Nullable Object getColorTextPopupError() {
        return null;
    }

    @Override
    public @Nullable Object getColorBackgroundPopupError() {
        return null;
    }

    @Override
    public @Nullable Object getColorTextButtonPopupError() {
        return null;
    }

    @Override
    public @Nullable Object getColorBackgroundButtonPopupError() {
        return null;
    }

    @Override
    public @Nullable Object getColorTextBottomDocument() {
        return null;
    }

    @Override
    public @Nullable Object getColorBackgroundBottomDocument() {
        return null;
    }
}
