package io.unico.sdk.capture;

import com.privora.acessobio_android.services.dto.ErrorBio;

/**
 * Told when a capture screen fails.
 */
public interface ErrorCallback {
    void onError(ErrorBio errorBio);
}
