package io.unico.sdk.capture;

/** A function its users implement with one erased method. */
public interface ResultFunction {
    Object invoke(Object input);
}
