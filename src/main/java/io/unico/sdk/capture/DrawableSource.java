/*
 * Adds no members; it only gives ResourceProvider a separate type name.
 */
package io.unico.sdk.capture;

public interface DrawableSource extends ResourceProvider {}
