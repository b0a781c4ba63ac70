/*
 * Routes clicks in the token validation fragment to its resend handler or its validate handler,
 * chosen by a selector fixed at construction.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken;

import android.view.View;

public final class ValidateTokenClickListener implements View.OnClickListener {
  public final ValidateTokenFragment fragment;
  public final int selector;

  public ValidateTokenClickListener(ValidateTokenFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Selector 0 resends, and any other value, not only 1, runs validation.
    switch (selector) {
      case 0:
        ValidateTokenFragment.onResendClick(fragment, view);
        break;
      default:
        ValidateTokenFragment.onValidateClick(fragment, view);
        break;
    }
  }
}
