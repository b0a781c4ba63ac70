/*
 * Binds the measure-guide screen: a toolbar, a tab layout with a ViewPager2, start and end
 * guidelines, a feedback view, a scroll container, two text views, and a nested progress binding.
 * inflate inflates the layout and passes the root to bind. bind resolves ten ids in order. For the
 * loading id it wraps the found view in CaProgressBinding before continuing. The first absent id
 * aborts bind with an exception that names it, so a returned binding has every field set.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.FeedbackView;

public final class ActivityMeasureGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final FeedbackView feedback;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final CaProgressBinding loading;

  @NonNull
  public final NestedScrollView successContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDevolution;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMeasureGuideBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull FeedbackView feedback, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull CaProgressBinding loading,
      @NonNull NestedScrollView successContainer, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvDevolution, @NonNull TextView tvSubTitle,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.feedback = feedback;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.loading = loading;
    this.successContainer = successContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvDevolution = tvDevolution;
    this.tvSubTitle = tvSubTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeasureGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeasureGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout's own root, a
    // LinearLayoutCompat. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_measure_guide, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeasureGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // A break leaves id set to the lookup that failed. The return at the end of the block means
    // the throw runs only after a break.
    missingId: {
      id = R.id.feedback;
      FeedbackView feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.loading;
      // Typed as a plain View because only the nested binding is stored. CaProgressBinding.bind on
      // the next step turns it into that binding.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // Runs before successContainer and the later ids are checked, so any failure inside this
      // nested bind surfaces first.
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      id = R.id.successContainer;
      NestedScrollView successContainer = ViewBindings.findChildViewById(rootView, id);
      if (successContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDevolution;
      TextView tvDevolution = ViewBindings.findChildViewById(rootView, id);
      if (tvDevolution == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All ten lookups passed. The root must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityMeasureGuideBinding((LinearLayoutCompat) rootView, feedback, guideEnd,
          guideStart, binding_loading, successContainer, tabLayout, toolbar, tvDevolution,
          tvSubTitle, viewPager);
    }
    // For example, if only viewPager is missing, every earlier lookup passes and the message ends
    // in package:id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
