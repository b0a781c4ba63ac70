/*
 * Routes a compound button's checked-state change to one of two static handlers on
 * CeaevcOptInFragment, passing along the fragment, the button and its new checked state.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation.fragments;

import android.widget.CompoundButton;

public final class CeaevcOptInCheckedListener implements CompoundButton.OnCheckedChangeListener {
  public final CeaevcOptInFragment fragment;
  public final int selector;

  public CeaevcOptInCheckedListener(CeaevcOptInFragment fragment, int selector) {
    // The selector is fixed here, so each instance always calls the same handler for its whole
    // lifetime.
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    // Selector 0 picks the opt-in handler, and any other value, not only 1, falls to the email/SMS
    // handler.
    switch (selector) {
      case 0:
        CeaevcOptInFragment.onOptInCheckedChanged(fragment, buttonView, isChecked);
        break;
      default:
        CeaevcOptInFragment.onEmailSmsCheckedChanged(fragment, buttonView, isChecked);
        break;
    }
  }
}
