/*
 * One listener class serves many MainActivityNew buttons. Each instance stores the activity and a
 * selector, and onClick forwards the activity and the clicked view to the matching static handler.
 * The selector chosen when wiring a view therefore decides what that view does.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.newMain;

import android.view.View;

public final class MainActivityNewButtonListener implements View.OnClickListener {
  public final MainActivityNew activity;
  public final int selector;

  public MainActivityNewButtonListener(MainActivityNew activity, int selector) {
    this.selector = selector;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    // Selectors 0 through 9 map one-to-one to account header, account action, orders, settings,
    // account name, zip code, notification center, discount banner, barcode bar and cart. Any
    // other value goes to the search view menu handler.
    switch (selector) {
      case 0:
        MainActivityNew.onMyAccountHeaderClick(activity, view);
        break;
      case 1:
        MainActivityNew.onMyAccountActionClick(activity, view);
        break;
      case 2:
        MainActivityNew.onMyOrdersClick(activity, view);
        break;
      case 3:
        MainActivityNew.onSettingsClick(activity, view);
        break;
      case 4:
        MainActivityNew.onMyAccountNameClick(activity, view);
        break;
      case 5:
        MainActivityNew.onZipCodeClick(activity, view);
        break;
      case 6:
        MainActivityNew.onNotificationCenterClick(activity, view);
        break;
      case 7:
        MainActivityNew.onDiscountBannerClick(activity, view);
        break;
      case 8:
        MainActivityNew.onBarcodeBarClick(activity, view);
        break;
      case 9:
        MainActivityNew.onCartButtonClick(activity, view);
        break;
      default:
        MainActivityNew.onSearchViewMenuClick(activity, view);
        break;
    }
  }
}
