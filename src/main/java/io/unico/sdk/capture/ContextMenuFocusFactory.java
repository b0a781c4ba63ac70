/*
 * Builds an InputFocus from the current and previous focus flags of an InputFocusDto.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ContextMenuFocusFactory {
    @NotNull
    public static InputFocus create(@NotNull InputFocusDto inputFocusDto) {
        return new InputFocus(inputFocusDto.isFocused(), inputFocusDto.wasFocused());
    }
}
