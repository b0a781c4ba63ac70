/*
 * Holds one DataSource and forwards each fetch to it unchanged, with the same map and
 * continuation.
 */
package io.unico.sdk.capture;

import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DataSourceWrapper {
    @NotNull
    private final DataSource source;

    public DataSourceWrapper(@NotNull DataSource dataSource) {
        this.source = dataSource;
    }

    @Nullable
    public final Object fetch(@NotNull Map<String, String> map, @NotNull Continuation<? super FetchResult> continuation) {
        // Returns the source's value as is, with no null check or conversion, so callers see
        // exactly what the source produced.
        return this.source.fetch(map, continuation);
    }
}
