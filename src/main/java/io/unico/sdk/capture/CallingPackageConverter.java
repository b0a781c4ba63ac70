/*
 * Declares a converter that maps capture settings to a Boolean result.
 */
package io.unico.sdk.capture;

public interface CallingPackageConverter extends Converter<CaptureSettings, Boolean> {
}
