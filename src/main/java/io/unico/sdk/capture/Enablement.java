package io.unico.sdk.capture;

/** Whether something is enabled. */
public interface Enablement {
    boolean isEnabled();
}
