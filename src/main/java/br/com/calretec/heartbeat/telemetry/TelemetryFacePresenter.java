package br.com.calretec.heartbeat.telemetry;

/** Receives the size and time figures of a finished telemetry upload. */
public interface TelemetryFacePresenter {
    void reportUploadMetrics(long bodyBytes, long headerBytes, long totalMillis);
}
