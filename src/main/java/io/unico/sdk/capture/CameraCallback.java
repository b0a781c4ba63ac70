package io.unico.sdk.capture;

/** What a capture screen reports to its caller: the captured result, a close by the user, a timeout. */
public interface CameraCallback<T> {
    void onCaptureFinished(T result);

    void onUserClosed();

    void onCameraTimeout();
}
