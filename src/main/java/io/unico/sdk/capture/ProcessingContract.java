/*
 * Groups two contracts: Submitter sends two strings in a suspend-style call, and ResultHandler
 * processes an input string, reports through a ResultCallback, and has separate hooks for success
 * and error results.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProcessingContract {

    interface Submitter {
        @Nullable
        Object submit(@NotNull String first, @NotNull String second, @NotNull Continuation<? super Unit> continuation);
    }

    interface ResultHandler {

        void handleSuccess(@NotNull SuccessResult result);

        @Nullable
        Object process(@NotNull String input, @NotNull ResultCallback callback, @NotNull Continuation<? super Unit> continuation);

        void handleError(@NotNull final ErrorResult error);
    }
}
