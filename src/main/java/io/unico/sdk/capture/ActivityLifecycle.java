package io.unico.sdk.capture;

/** The activity lifecycle an [ActivityProvider] hands out. */
public interface ActivityLifecycle {
}
