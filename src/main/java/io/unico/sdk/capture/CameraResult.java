package io.unico.sdk.capture;

/**
 * A finished capture's result (its encoded picture), handed to the session as an AcessoBioConfig.
 */
public class CameraResult extends AcessoBioConfig {

    public CameraResult(String message) {
        super(message);
    }
}
