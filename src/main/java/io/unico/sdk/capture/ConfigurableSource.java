/*
 * Adds nothing to ResourceMap and only extends it under another name.
 */
package io.unico.sdk.capture;

public interface ConfigurableSource extends ResourceMap {
}
