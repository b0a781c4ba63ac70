/*
 * Declares an empty marker interface with no members of its own.
 */
package io.unico.sdk.capture;

public interface ChildMarker {
}
