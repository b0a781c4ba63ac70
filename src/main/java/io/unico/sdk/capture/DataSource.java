/*
 * Contract for a fetch that takes string parameters and a Kotlin continuation, which receives a
 * FetchResult.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface DataSource {
    @Nullable
    Object fetch(@NotNull Map<String, String> map, @NotNull Continuation<? super FetchResult> continuation);
}
