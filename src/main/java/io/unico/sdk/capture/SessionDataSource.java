package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Sends a liveness session (the face blob and its audit trail). */
public interface SessionDataSource {
    @Nullable
    Object send(@NotNull String faceBlob, @NotNull String auditTrail,
                @NotNull Continuation<? super RequestResult<SessionResponse>> continuation);
}
