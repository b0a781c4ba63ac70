/*
 * Forwards a view click to one of two static CeaevcOptInFragment handlers, chosen by a selector
 * fixed at construction, passing the fragment and the clicked view.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation.fragments;

import android.view.View;

public final class CeaevcOptInClickListener implements View.OnClickListener {
  public final CeaevcOptInFragment fragment;
  public final int selector;

  public CeaevcOptInClickListener(CeaevcOptInFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 reaches the activate handler, and every other selector value goes to the regulation
    // handler.
    switch (selector) {
      case 0:
        CeaevcOptInFragment.onActivateClick(fragment, view);
        break;
      default:
        CeaevcOptInFragment.onRegulationClick(fragment, view);
        break;
    }
  }
}
