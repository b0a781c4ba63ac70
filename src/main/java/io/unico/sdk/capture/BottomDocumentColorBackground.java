/*
 * Wraps a DocumentSource as an ItemProvider. provide() returns the frame from getDocument(), which
 * asks the source again on every call, so nothing is cached here.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class BottomDocumentColorBackground implements ItemProvider {

    @NotNull
    private final DocumentSource source;

    public BottomDocumentColorBackground(@NotNull DocumentSource source) {
        this.source = source;
    }

    @NotNull
    public DocumentFrame getDocument() {
        return this.source.getDocument();
    }

    @Override
    public Object provide() {
        return this.getDocument();
    }
}
