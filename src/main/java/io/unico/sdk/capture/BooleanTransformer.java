/*
 * Narrows the generic Transformer to map a TransformInput to a Boolean.
 */
package io.unico.sdk.capture;

public interface BooleanTransformer extends Transformer<TransformInput, Boolean> {
}
