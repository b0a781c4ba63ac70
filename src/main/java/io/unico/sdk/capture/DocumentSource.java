package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

/** The document frame being captured. */
public interface DocumentSource {
    @NotNull
    DocumentFrame getDocument();
}
