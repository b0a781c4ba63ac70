/*
 * Marker type that adds no members of its own to MarkerBase.
 */
package io.unico.sdk.capture;

public abstract interface CaptureMarker extends MarkerBase {
}
