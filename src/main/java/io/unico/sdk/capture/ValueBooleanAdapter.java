/*
 * Adapts a ValueSource and a ValueHandler into a BooleanCondition. isSatisfied reads the current
 * value, maps it and reports the mapped Boolean.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ValueBooleanAdapter implements BooleanCondition {

    @NotNull
    private final ValueSource source;

    @NotNull
    private final ValueHandler mapper;

    public ValueBooleanAdapter(@NotNull ValueSource source, @NotNull ValueHandler mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public boolean isSatisfied() {
        final Boolean mapped = this.mapper.handle(this.source.getValue());
        // A null result from the handler counts as not satisfied instead of failing on unboxing.
        return mapped != null ? mapped.booleanValue() : false;
    }
}
