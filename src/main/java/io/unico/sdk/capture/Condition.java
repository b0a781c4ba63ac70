package io.unico.sdk.capture;

/** A condition. */
public interface Condition {
    boolean evaluate();
}
