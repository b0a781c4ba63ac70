/*
 * One click listener type serves several home landing page banner adapters. It holds a
 * BannerMapper, a NavController and a Context and hands them, with the clicked view, to one of
 * four static navigation handlers on BubblesAdapter$1, CarouselAdapter$1 or HotlinkAdapter$1. The
 * selector given at construction decides which handler a view uses.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters;

import android.content.Context;
import android.view.View;

import androidx.navigation.NavController;

import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;

public final class BannerAdapterClickListener implements View.OnClickListener {
  public final BannerMapper mapper;
  public final NavController controller;
  public final Context context;
  public final int selector;

  public BannerAdapterClickListener(
      BannerMapper mapper, NavController controller, Context context, int selector) {
    this.selector = selector;
    this.mapper = mapper;
    this.controller = controller;
    this.context = context;
  }

  @Override
  public final void onClick(View view) {
    // Values 0, 1 and 2 map to squared bubble, bubble and carousel navigation, and any other
    // value, negatives included, goes to hotlink navigation.
    switch (selector) {
      case 0:
        BubblesAdapter$1.navigateSquaredBubbleClick(mapper, controller, context, view);
        break;
      case 1:
        BubblesAdapter$1.navigateBubbleClick(mapper, controller, context, view);
        break;
      case 2:
        CarouselAdapter$1.navigateCarouselClick(mapper, controller, context, view);
        break;
      default:
        HotlinkAdapter$1.navigateHotlinkClick(mapper, controller, context, view);
        break;
    }
  }
}
