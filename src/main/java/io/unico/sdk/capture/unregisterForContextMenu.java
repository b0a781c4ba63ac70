/*
 * Empty interface with no methods, usable only as a type marker.
 */
package io.unico.sdk.capture;

public interface unregisterForContextMenu {
}
