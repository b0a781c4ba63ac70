package io.unico.sdk.capture;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class processMLImage {

    @NotNull
    public static final getRequestedOrientation onSystemClosedCameraTimeoutSession(@NotNull com.privora.acessobio_android.onboarding.types.OriginType originType) {
        getRequestedOrientation orientation;
        switch (originType) {
            case ANDROID:
                orientation = getRequestedOrientation.AcessoBioListener;
                break;
            case FLUTTER:
                orientation = getRequestedOrientation.onSystemClosedCameraTimeoutSession_2;
                break;
            case REACT_NATIVE:
                orientation = getRequestedOrientation.onUserClosedCameraManually;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return orientation;
    }
}
