package io.unico.sdk.capture;

/**
 * A capture screen's session clock: started with the screen's timeout, closed when the screen
 * closes the camera.
 */
public interface CameraSession {
    void startTimer(long millis);

    void close();
}
