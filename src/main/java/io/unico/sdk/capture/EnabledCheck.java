package io.unico.sdk.capture;

/** Whether something is enabled. */
public interface EnabledCheck {
    boolean isEnabled();
}
