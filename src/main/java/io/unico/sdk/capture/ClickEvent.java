package io.unico.sdk.capture;

/** A click a [Checker] is asked about. */
public interface ClickEvent {
}
