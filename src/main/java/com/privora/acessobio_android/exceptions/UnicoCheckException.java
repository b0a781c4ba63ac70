package com.privora.acessobio_android.exceptions;

/**
 * Thrown when the SDK is used in a way it can't work with (for example a context that is no
 * listener).
 */
public class UnicoCheckException extends RuntimeException {

    public UnicoCheckException(String message) {
        super(message);
    }
}
