/*
 * Declares a converter from an orientation state to a Boolean result.
 */
package io.unico.sdk.capture;

public interface OrientationConverter extends Converter<OrientationState, Boolean> {
}
