/*
 * Binds a ViewPager, a Lottie animation view and a TabLayout from fragment_user_benefits_level to
 * final fields on a ConstraintLayout root. inflate creates the tree and delegates to bind, which
 * looks up the three IDs in order. It throws a NullPointerException naming the first ID it cannot
 * find, so a returned instance has all three views set.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class FragmentUserBenefitsLevelBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it by casting the inflated root, so that root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager benefitsViewPager;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TabLayout tabsLevel;

  private FragmentUserBenefitsLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager benefitsViewPager, @NonNull LottieAnimationView lottieView,
      @NonNull TabLayout tabsLevel) {
    this.rootView = rootView;
    this.benefitsViewPager = benefitsViewPager;
    this.lottieView = lottieView;
    this.tabsLevel = tabsLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBenefitsLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBenefitsLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent only supplies layout params, and addView below
    // attaches, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_user_benefits_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBenefitsLevelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it naming the view not found; with
    // benefits_view_pager present but lottieView absent, the message names lottieView and
    // tabsLevel is never checked.
    missingId: {
      id = R.id.benefits_view_pager;
      ViewPager benefitsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (benefitsViewPager == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tabsLevel;
      TabLayout tabsLevel = ViewBindings.findChildViewById(rootView, id);
      if (tabsLevel == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException for a root
      // of another type.
      return new FragmentUserBenefitsLevelBinding((ConstraintLayout) rootView, benefitsViewPager,
          lottieView, tabsLevel);
    }
    // Only a break reaches here; the numeric ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
