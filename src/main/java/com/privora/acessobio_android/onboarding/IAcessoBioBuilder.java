/*
 * Fluent contract for configuring capture: each setter returns the builder so calls can be
 * chained, and build produces the UnicoCheckCamera.
 */
package com.privora.acessobio_android.onboarding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privora.acessobio_android.onboarding.camera.UnicoCheckCamera;
import com.privora.acessobio_android.onboarding.types.OriginType;

public interface IAcessoBioBuilder {
    /**
     * The theme may be null; in AcessoBio it is only stored here and reaches the owner when build
     * runs, unlike the other settings.
     */
    IAcessoBioBuilder setTheme(@Nullable IAcessoBioTheme iAcessoBioTheme);

    IAcessoBioBuilder setSmartFrame(@NonNull boolean useSmartFrame);

    IAcessoBioBuilder setTimeoutSession(@NonNull double timeoutSession);

    IAcessoBioBuilder setOrigin(@NonNull OriginType origin, @NonNull String reference);

    IAcessoBioBuilder setAutoCapture(@NonNull boolean autoCapture);

    UnicoCheckCamera build();
}
