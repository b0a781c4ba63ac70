package io.unico.sdk.capture;

import com.privora.acessobio_android.services.dto.Error;

/**
 * The host's callback for a capture step: success, or an Error with the event's code and message.
 */
public interface ClientCallback {

    void onSuccess();

    void onError(Error error);
}
