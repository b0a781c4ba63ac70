/*
 * Marker interface with no members; implementing it only tags a type.
 */
package io.unico.sdk.capture;

public interface ContentCaptureSupport {}
