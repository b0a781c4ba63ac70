package com.privora.acessobio_android.onboarding;

/**
 * The capture screens' colours. Each value is a colour resource id or a colour string; null keeps
 * the default.
 */
public interface IAcessoBioTheme {

    Object getColorTextMessage();

    Object getColorBoxMessage();

    Object getColorSilhouetteSuccess();

    Object getColorSilhouetteError();

    Object getColorSilhouetteNeutral();

    Object getColorBackground();

    Object getColorBackgroundTakePictureButton();

    Object getColorIconTakePictureButton();

    Object getColorTextPopupError();

    Object getColorBackgroundPopupError();

    Object getColorTextButtonPopupError();

    Object getColorBackgroundButtonPopupError();

    Object getColorTextBottomDocument();

    Object getColorBackgroundBottomDocument();
}
