/*
 * Copies the four error flags, the message, the title and the code from an InputErrorDto into a
 * new InputError.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class ContextClickFactory {
    @NotNull
    public static InputError create(@NotNull InputErrorDto inputErrorDto) {
        // The flags are passed in the order required, format, length, value, followed by message,
        // title and code.
        return new InputError(inputErrorDto.hasRequiredError(), inputErrorDto.hasFormatError(),
                inputErrorDto.hasLengthError(), inputErrorDto.hasValueError(),
                inputErrorDto.getMessage(), inputErrorDto.getTitle(), inputErrorDto.getCode());
    }
}
