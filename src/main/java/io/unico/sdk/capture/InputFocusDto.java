package io.unico.sdk.capture;

import org.jetbrains.annotations.Nullable;

/** An input's focus as it arrives: focused now, and whether it was before. */
public interface InputFocusDto {
    @Nullable
    Boolean isFocused();

    @Nullable
    Boolean wasFocused();
}
