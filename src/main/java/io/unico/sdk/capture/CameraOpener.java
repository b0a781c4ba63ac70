/*
 * Marker interface over the raw CameraCallback type, with no type argument and no members of its
 * own.
 */
package io.unico.sdk.capture;

public interface CameraOpener extends CameraCallback {
}
