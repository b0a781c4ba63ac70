/*
 * Declares one callback method that receives a non-null Event to handle.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface EventHandler {
	public void handle(@NotNull Event e);
}
