package io.unico.sdk.capture;

public interface CaptureMarker extends MarkerBase {
}
