/*
 * Adapts a Checker to the PerformClickChecker mapping contract by casting each input to ClickEvent
 * and passing it on.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CheckerAdapter implements PerformClickChecker {
    @NotNull
    private final Checker checker;

    public CheckerAdapter(@NotNull Checker checker) {
        this.checker = checker;
    }

    @Override
    public Object apply(Object o) {
        // Any argument that is not a ClickEvent throws ClassCastException, while null reaches the
        // checker as is.
        return check((ClickEvent) o);
    }

    @NotNull
    private Boolean check(@Nullable ClickEvent event) {
        return this.checker.check(event);
    }
}
