/*
 * One click listener type is shared by several unrelated screens: three untyped slots plus a
 * selector decide which static handler runs and what each slot is cast to. Callers must fill
 * first, second and third with the exact types the chosen case expects. The casts happen only at
 * click time, so a non-null value of the wrong type throws ClassCastException when clicked rather
 * than at construction.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.adapters.viewHolders;

import android.content.Context;
import android.view.View;

import com.cysario.appcea.domian.model.filter.FilterViewModelChild;
import com.cysario.appcea.domian.model.genericFilter.GenericFilter;
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.GamificationBasePresenter;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewUiModel;
import com.cysario.appcea.ui.adapter.filter.FilterChildColorAdapter;
import com.cysario.appcea.ui.adapter.refinar.RefinarChildVisualAdapter;

public final class ViewHolderActionListener implements View.OnClickListener {
  /**
   * The meaning of first, second and third depends on selector; the casts in onClick give the
   * required type for each case.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  public final int selector;

  /**
   * The selector is the second constructor parameter, placed between first and the other two
   * slots, which is easy to misorder.
   */
  public ViewHolderActionListener(Object first, int selector, Object second, Object third) {
    this.selector = selector;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public final void onClick(View view) {
    // Case 0 is the showcase see-all, 1 closes a wide banner, 2 shares a gamification look, 3
    // upvotes a review, 4 picks a filter color, and any other value is the
    // RefinarChildVisualAdapter.VisualVH visual click.
    switch (selector) {
      case 0:
        // For example, new ViewHolderActionListener(context, 0, holder, someString) needs a
        // Context, a ShowcaseVH and a String in that order.
        ShowcaseVH.onSeeAllClick((Context) first, (ShowcaseVH) second, (String) third, view);
        break;
      case 1:
        WideVH.closeBanner((View) first, (BannerMapper) second, (WideVH) third, view);
        break;
      case 2:
        GamificationBasePresenter.onShareLookButtonClick(
            (GamificationBasePresenter) first, (View) second, (GamificationData) third, view);
        break;
      case 3:
        PdpReviewAdapter.OpinionViewHolder.onUpvoteClick(
            (PdpReviewUiModel.Opinion) first,
            (PdpReviewAdapter) second,
            (PdpReviewAdapter.OpinionViewHolder) third,
            view);
        break;
      case 4:
        FilterChildColorAdapter.onColorClick(
            (FilterViewModelChild) first,
            (FilterChildColorAdapter.ViewHolder) second,
            (FilterChildColorAdapter) third,
            view);
        break;
      // The default case also catches values above 5 or below 0, which must then carry a
      // GenericFilter, a VisualVH and a RefinarChildVisualAdapter.
      default:
        RefinarChildVisualAdapter.VisualVH.onVisualClick(
            (GenericFilter) first,
            (RefinarChildVisualAdapter.VisualVH) second,
            (RefinarChildVisualAdapter) third,
            view);
        break;
    }
  }
}
