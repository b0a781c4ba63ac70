/*
 * Adapts a ColorRepository to the generic SuspendFunction interface, so saving a theme color can
 * run as a Kotlin suspend call.
 */
package io.unico.sdk.capture;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ColorSuspendFunction
implements SuspendFunction {
    private final ColorRepository colorRepository;

    @Override
    public Object invoke(Object input, Continuation continuation) {
        return this.invoke((ThemeColor) input, continuation);
    }

    /**
     * Returns whatever saveColor returns. Under the Kotlin coroutine convention this may be a
     * suspension marker rather than the final Result.
     */
    @Nullable
    private Object invoke(@NotNull ThemeColor color, @NotNull Continuation<? super Result<Boolean>> continuation) {
        return this.colorRepository.saveColor(color, continuation);
    }

    public ColorSuspendFunction(@NotNull ColorRepository colorRepository) {
        this.colorRepository = colorRepository;
    }
}
