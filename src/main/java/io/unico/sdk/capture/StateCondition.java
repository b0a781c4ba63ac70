package io.unico.sdk.capture;

/** A condition a [StateChecker] checks. */
public interface StateCondition {
    boolean isMet();
}
