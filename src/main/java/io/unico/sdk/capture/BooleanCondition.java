package io.unico.sdk.capture;

/** Whether a condition is satisfied. */
public interface BooleanCondition {
    boolean isSatisfied();
}
