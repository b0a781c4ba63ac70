/*
 * Adapts a TextSource to Converter: convert ignores its input and returns the source's current
 * text. Its Void cast means any non-null argument throws ClassCastException.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LabelConverter implements Converter {

    public LabelConverter(@NotNull TextSource source) {
        this.source = source;
    }

    @Override
    public Object convert(Object input) {
        return convert((Void) input);
    }

    @NotNull
    private String convert(@Nullable Void data) {
        return source.getText();
    }

    @NotNull
    private final TextSource source;
}
