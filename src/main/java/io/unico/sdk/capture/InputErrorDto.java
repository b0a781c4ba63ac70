package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** An input's errors as they arrive. */
public interface InputErrorDto {
    @Nullable
    Boolean hasRequiredError();

    @Nullable
    Boolean hasFormatError();

    @Nullable
    Boolean hasLengthError();

    @Nullable
    Boolean hasValueError();
}
