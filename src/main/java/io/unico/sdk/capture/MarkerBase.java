package io.unico.sdk.capture;

/**
 * The base of the SDK's marker types.
 */
public interface MarkerBase {
}
