package io.unico.sdk.capture;

/** A source of one text: [getText] reads it, [fetch] fetches it anew. */
public interface TextSource {
    @org.jetbrains.annotations.NotNull
    String getText();

    @org.jetbrains.annotations.NotNull
    String fetch();
}
