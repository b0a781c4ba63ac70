/*
 * Flattens optional error and focus DTOs into a ScreenState for the named screen.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class IsolatedServiceBinder {
    @NotNull
    public static ScreenState bind(@NotNull String screen, @Nullable InputErrorDto inputErrorDto, @Nullable InputFocusDto inputFocusDto) {
        // When inputErrorDto is null, all four error flags become null rather than false, and a
        // null inputFocusDto likewise yields two null focus flags.
        Boolean formatError = inputErrorDto != null ? inputErrorDto.hasFormatError() : null;
        Boolean requiredError = inputErrorDto != null ? inputErrorDto.hasRequiredError() : null;
        Boolean lengthError = inputErrorDto != null ? inputErrorDto.hasLengthError() : null;
        Boolean valueError = inputErrorDto != null ? inputErrorDto.hasValueError() : null;
        Boolean focused = inputFocusDto != null ? inputFocusDto.isFocused() : null;
        Boolean wasFocused = inputFocusDto != null ? inputFocusDto.wasFocused() : null;
        // ScreenState takes the flags in a different order from how they are read: focused, value,
        // format, wasFocused, required, length.
        return new ScreenState(screen, focused, valueError, formatError, wasFocused, requiredError, lengthError);
    }
}
