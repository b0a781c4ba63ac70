/*
 * Stateless click listener that passes the clicked view to MainActivityNew's static initialize
 * handler.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain;

import android.view.View;

public final class MainActivityNewSingleClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View view) {
    MainActivityNew.onInitializeClick(view);
  }
}
