/*
 * Sends banner view holder clicks to the GridVH or WideVH banner handler, passing a BannerMapper,
 * a NavController, a view captured at construction and the clicked view.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders;

import android.view.View;

import androidx.navigation.NavController;

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;

public final class BannerViewHolderClickListener implements View.OnClickListener {
  public final BannerMapper mapper;
  public final NavController controller;
  /**
   * The view captured at construction can differ from the view reported in onClick, and both are
   * forwarded.
   */
  public final View view;
  public final int selector;

  public BannerViewHolderClickListener(
      BannerMapper mapper, NavController controller, View view, int selector) {
    this.selector = selector;
    this.mapper = mapper;
    this.controller = controller;
    this.view = view;
  }

  @Override
  public final void onClick(View view) {
    // Selector 0 uses the GridVH handler, and any other value uses WideVH navigation; this.view is
    // the captured view, while the parameter is the view that was clicked.
    switch (selector) {
      case 0:
        GridVH.onBannerClick(mapper, controller, this.view, view);
        break;
      default:
        WideVH.navigateBanner(mapper, controller, this.view, view);
        break;
    }
  }
}
