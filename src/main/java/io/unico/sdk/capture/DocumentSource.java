package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** The document frame being captured, and the captures it loads (a selfie, a document). */
public interface DocumentSource {
    @NotNull
    DocumentFrame getDocument();

    @Nullable
    Object loadSelfie(@NotNull Continuation<? super String> continuation);

    @Nullable
    Object loadDocument(@NotNull Continuation<? super DocumentResult> continuation);
}
