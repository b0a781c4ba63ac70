/*
 * A Condition whose check reads a fresh value from the source on each call and returns the
 * validator's verdict on it.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ValidatedCondition
implements Condition {
    private final Validator validator;
    private final Source source;

    @Override
    public boolean check() {
        return this.validator.validate(this.source.get());
    }

    public ValidatedCondition(@NotNull Validator validator, @NotNull Source source) {
        this.validator = validator;
        this.source = source;
    }
}
