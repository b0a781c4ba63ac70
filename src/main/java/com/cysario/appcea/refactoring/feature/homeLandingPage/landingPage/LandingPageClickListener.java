/*
 * Routes landing page clicks to the fragment's retry-load handler or its scroll-to-top handler,
 * chosen by a selector fixed at construction.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.landingPage;

import android.view.View;

public final class LandingPageClickListener implements View.OnClickListener {
  public final LandingPageFragment fragment;
  public final int selector;

  public LandingPageClickListener(LandingPageFragment fragment, int selector) {
    this.selector = selector;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // Only 0 triggers a retry, and any other value scrolls to the top.
    switch (selector) {
      case 0:
        LandingPageFragment.retryLoadClick(fragment, view);
        break;
      default:
        LandingPageFragment.scrollToTopClick(fragment, view);
        break;
    }
  }
}
