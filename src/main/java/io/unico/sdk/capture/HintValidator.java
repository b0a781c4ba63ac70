/*
 * Checks whether a UnicoCheckException passes its validation hint.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class HintValidator implements Validator {

    @NotNull
    private final UnicoCheckException exception;

    public HintValidator(@NotNull UnicoCheckException unicoCheckExceptionOptions) {
        exception = unicoCheckExceptionOptions;
    }

    @Override
    public boolean validate() {
        ValidationHint hintValidator = exception.getValidationHint();
        // A missing hint counts as valid, so validate returns false only when a hint exists and
        // rejects.
        return hintValidator != null ? hintValidator.isValid() : true;
    }

}
