/*
 * Marker interface with no members; ContentCaptureHolder keeps one as its target.
 */
package io.unico.sdk.capture;

public interface AutofillTarget {
}
