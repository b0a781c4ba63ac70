package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the [ProjectNumber] for a given [ProjectNumberRequest].
 */
public interface ProjectNumberProvider {
	@NotNull ProjectNumber provide(@NotNull ProjectNumberRequest build);
}
