/*
 * Declares a suspend-style fetch in which a Continuation receives the FetchResult for the given
 * execution id.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface PagedFetcher {
  @Nullable
  Object fetch(
      @NotNull String executionId,
      @NotNull Continuation<? super FetchResult<FetchResponse>> callback);
}
