package com.privora.acessobio_android.services.dto;

/**
 * Why a camera could not be prepared: a code and a message.
 */
public class Error {

    private final int code;
    private final String message;

    public Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
