package com.privora.acessobio_android.services.dto;

/**
 * An error reported to the host: a code and the text to show.
 */
public class ErrorBio {

    private final int code;
    private final String description;

    public ErrorBio(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
