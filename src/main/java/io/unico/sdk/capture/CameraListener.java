/*
 * Marker interface that fixes the CameraCallback type argument to Boolean and adds no methods.
 */
package io.unico.sdk.capture;

public interface CameraListener extends CameraCallback<Boolean> {
}
