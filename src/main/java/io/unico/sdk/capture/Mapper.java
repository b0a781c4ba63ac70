package io.unico.sdk.capture;

/** Maps an input to an output; implementors take the erased form. */
public interface Mapper<I, O> {
    Object apply(Object input);
}
