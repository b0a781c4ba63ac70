/*
 * Declares one accessor that returns a non-null ActivityLifecycle.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/**
 * Provides an [ActivityLifecycle].
 */
public interface ActivityProvider {
	@NotNull ActivityLifecycle get();
}
