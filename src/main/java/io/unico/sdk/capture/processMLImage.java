/*
 * Converts the platform origin a host app reports (Android, Flutter or React Native) into the
 * matching `getRequestedOrientation` constant.
 */
package io.unico.sdk.capture;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class processMLImage {

    /**
     * Each of the three origin types maps to one constant. The default branch throws
     * `NoWhenBranchMatchedException`, and a null argument throws `NullPointerException`.
     */
    @NotNull
    public static final getRequestedOrientation onSystemClosedCameraTimeoutSession(@NotNull com.privora.acessobio_android.onboarding.types.OriginType originType) {
        getRequestedOrientation origin;
        switch (originType) {
            case ANDROID:
                origin = getRequestedOrientation.AcessoBioListener;
                break;
            case FLUTTER:
                origin = getRequestedOrientation.onSystemClosedCameraTimeoutSession_2;
                break;
            case REACT_NATIVE:
                origin = getRequestedOrientation.onUserClosedCameraManually;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return origin;
    }
}
