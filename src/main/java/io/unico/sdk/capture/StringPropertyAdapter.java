/*
 * Presents a StringProperty as a StringAccessor by forwarding every read and write, nulls
 * included, to the wrapped source, which holds the only state.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringPropertyAdapter implements StringAccessor {
    @NotNull
    private final StringProperty source;

    public StringPropertyAdapter(@NotNull StringProperty source) {
        super();
        this.source = source;
    }

    @Nullable
    @Override
    public String getValue() {
        return this.source.getValue();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.source.setValue(value);
    }
}
