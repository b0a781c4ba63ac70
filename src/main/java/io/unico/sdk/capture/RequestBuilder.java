/*
 * Describes a chained request builder. url, path, headers, body and tag each return a
 * RequestBuilder so calls can be strung together, while parse, convert and parseAs take a Kotlin
 * continuation and finish as suspend calls.
 */
package io.unico.sdk.capture;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RequestBuilder {
    @NotNull
    public RequestBuilder path(@NotNull String path);

    @NotNull
    public RequestBuilder headers(@NotNull Map<String, String> headers);

    @Nullable
    public Object parse(@NotNull Type type, @NotNull Continuation<Object> continuation);

    @NotNull
    public RequestBuilder body(@NotNull Object body);

    @Nullable
    public Object convert(@NotNull Type type, @NotNull Continuation<Object> continuation);

    @NotNull
    public RequestBuilder tag(@NotNull String tag);

    /**
     * The Class argument fixes the type handed to the continuation.
     */
    @Nullable
    public <T> Object parseAs(@NotNull Class<T> type, @NotNull Continuation<? super T> continuation);

    @NotNull
    public RequestBuilder url(@NotNull String url);
}
