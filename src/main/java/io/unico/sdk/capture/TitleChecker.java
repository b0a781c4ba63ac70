/*
 * Adapts the title validator to the generic invoke call, casting the argument to TitleInput and
 * returning the validator's verdict.
 */
package io.unico.sdk.capture;

import org.jetbrains.annotations.NotNull;

public final class TitleChecker implements TitleCheck {
   private final TitleValidator validator;

   public TitleChecker(@NotNull TitleValidator validator) {
      this.validator = validator;
   }

   @NotNull
   private Boolean evaluate(@NotNull TitleInput input) {
      return this.validator.validate(input);
   }

   @Override
   public Object invoke(Object o) {
      // A non-TitleInput argument fails with ClassCastException.
      return evaluate((TitleInput) o);
   }
}
