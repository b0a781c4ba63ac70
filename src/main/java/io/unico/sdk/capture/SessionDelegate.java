/*
 * Hands one face blob and audit trail to a single SessionDataSource, given at construction, in
 * Kotlin continuation-passing style.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a {@link SessionDataSource} and forwards calls to it.
 */
public final class SessionDelegate {

  @NotNull
  private final SessionDataSource delegate;

  public SessionDelegate(@NotNull SessionDataSource delegate) {
    this.delegate = delegate;
  }

  public final @Nullable Object submit(
      @NotNull String faceBlob,
      @NotNull String auditTrail,
      @NotNull Continuation<? super RequestResult<SessionResponse>> continuation) {
    // Arguments go to send unchanged, and its return value, possibly a suspension marker, comes
    // straight back.
    return delegate.send(faceBlob, auditTrail, continuation);
  }
}
