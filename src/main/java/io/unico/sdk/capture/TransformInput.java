package io.unico.sdk.capture;

/** Input of a [BooleanTransformer]. */
public interface TransformInput {
}
