package io.unico.sdk.capture;

/**
 * Errors a capture screen raises on what it was started with.
 */
public enum ErrorCode {
    AcessoBio("Invalid document type");

    private final String message;

    ErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
