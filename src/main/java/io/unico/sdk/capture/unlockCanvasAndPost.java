/*
 * Subtype of getAttributeSourceResourceMap that declares no members of its own.
 */
package io.unico.sdk.capture;

public interface unlockCanvasAndPost extends getAttributeSourceResourceMap {
}
