package io.unico.sdk.capture;

/**
 * The capture's failure events, by the code the capture screens report (the liveness codes are
 * those FaceTecResultMapper gives), each with the message shown to the host.
 */
public enum CameraEvent {
    EVENT_8(8, "The capture could not start"),
    EVENT_9(9, "The capture could not start"),
    EVENT_10(10, "The capture could not start"),
    EVENT_11(11, "The capture could not start"),
    EVENT_20(20, "The liveness session was unsuccessful"),
    EVENT_21(21, "The camera could not be initialised"),
    EVENT_30(30, "Locked out"),
    EVENT_31(31, "Reverse portrait is not allowed"),
    EVENT_32(32, "Network required"),
    EVENT_33(33, "Invalid key"),
    EVENT_34(34, "Landscape mode is not allowed"),
    EVENT_35(35, "Invalid encryption key"),
    EVENT_36(36, "Camera permission denied"),
    EVENT_37(37, "Unknown internal error"),
    EVENT_38(38, "Missing guidance images");

    private final int code;
    private final String message;

    CameraEvent(int code, String message) {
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
