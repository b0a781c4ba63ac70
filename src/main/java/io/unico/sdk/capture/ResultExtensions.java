/*
 * Kotlin-style helpers that run a side effect on one branch of a Result and hand back the same
 * result, so calls can be chained.
 */
package io.unico.sdk.capture;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ResultExtensions {
    @NotNull
    public static final <T> Result<T> onSuccess(@NotNull Result<T> result, @NotNull Function1<? super T, Unit> action) {
        if (result instanceof Result.Success) {
            action.invoke((T) ((Result.Success) result).getValue());
        }
        return result;
    }

    /**
     * A result that is not a Failure, such as a Success, is returned without the action being
     * invoked.
     */
    @NotNull
    public static final <T> Result<T> onFailure(@NotNull Result<T> result, @NotNull Function1<? super ApiError, Unit> action) {
        if (result instanceof Result.Failure) {
            action.invoke(((Result.Failure) result).getError());
        }
        return result;
    }
}
