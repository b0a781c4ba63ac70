/*
 * Transformer from PreferenceEntry to Object that declares nothing beyond its inherited contract.
 */
package io.unico.sdk.capture;

public interface ObjectResolver extends Transformer<PreferenceEntry, Object> {
}
