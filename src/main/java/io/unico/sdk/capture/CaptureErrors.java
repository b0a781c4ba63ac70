package io.unico.sdk.capture;

/**
 * Errors the capture screens report to the host, each with its code and text.
 */
public enum CaptureErrors {
    ANALYSIS_FAILURE(73100, "The camera frame could not be analysed");

    private final int code;
    private final String description;

    CaptureErrors(int code, String description) {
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
