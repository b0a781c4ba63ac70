/*
 * Callback that receives either a non-null SuccessResult or a non-null ErrorResult.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess(@NotNull SuccessResult result);

    void onError(@NotNull ErrorResult error);
}
