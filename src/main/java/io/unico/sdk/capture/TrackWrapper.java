/*
 * Adapts a BoolSupplier to Supplier: get ignores its argument and returns the source's Boolean.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TrackWrapper implements Supplier {
    @NotNull
    private final BoolSupplier source;

    public TrackWrapper(@NotNull BoolSupplier source) {
        super();
        this.source = source;
    }

    @Override
    public Object get(Object value) {
        // Any non-null argument throws ClassCastException here, since no Void instance exists.
        return this.get((Void) value);
    }

    @Nullable
    private Boolean get(@Nullable Void value) {
        return this.source.get();
    }
}
