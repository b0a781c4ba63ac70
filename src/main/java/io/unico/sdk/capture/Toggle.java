package io.unico.sdk.capture;

/** Whether something is toggled. */
public interface Toggle {
    boolean isToggled();
}
