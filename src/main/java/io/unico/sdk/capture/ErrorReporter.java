/*
 * Callback contract for reporting an error message, or a result with optional code and message.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ErrorReporter {
    void onError(@NotNull String error);

    void onResult(@Nullable Integer code, @Nullable String message);
}
