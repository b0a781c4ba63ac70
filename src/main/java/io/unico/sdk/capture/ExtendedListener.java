/*
 * Marker interface that adds no members beyond those of BaseListener.
 */
package io.unico.sdk.capture;

public interface ExtendedListener extends BaseListener {}
