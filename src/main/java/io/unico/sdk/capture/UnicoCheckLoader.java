/*
 * Names a Callback type from DocumentCameraOpener to Object that adds no members.
 */
package io.unico.sdk.capture;

public interface UnicoCheckLoader extends Callback<DocumentCameraOpener, Object> {
}
