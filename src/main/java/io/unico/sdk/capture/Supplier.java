package io.unico.sdk.capture;

/** Supplies a value for an input. */
public interface Supplier {
    Object get(Object input);
}
