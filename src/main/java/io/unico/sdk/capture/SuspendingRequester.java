/*
 * Declares a suspending request that sends headers and RequestData to a url and resumes its
 * continuation with an ApiResponse.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SuspendingRequester {
    @Nullable
    Object send(@NotNull Map<String, String> headers, @NotNull RequestData data, @NotNull String url, @NotNull Continuation<? super ApiResponse> continuation);
}
