/*
 * Contract for an object with a nullable Hint, a setter that takes a non-null Hint, and a nullable
 * ValidationHint.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UnicoCheckException {
	@Nullable
	Hint hint();

	void setHint(@NotNull Hint hint);

	@Nullable
	ValidationHint getValidationHint();
}
