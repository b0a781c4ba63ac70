/*
 * Exposes a StateCondition as a plain boolean check that asks isMet again on every call and caches
 * nothing.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class StateChecker {
    @NotNull
    private final StateCondition checker;

    public StateChecker(@NotNull StateCondition checker) {
        this.checker = checker;
    }

    public final boolean check() {
        return this.checker.isMet();
    }
}
