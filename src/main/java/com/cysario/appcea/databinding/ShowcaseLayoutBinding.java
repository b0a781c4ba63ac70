/*
 * Binds the showcase_layout views to typed fields: a title and subtitle, a see-all button, a
 * RecyclerView, a shimmer layout and a content container. inflate delegates to bind, which
 * resolves six children by id in field order. It returns a binding only if every one is present,
 * and otherwise throws naming the first absent id. showcaseBannerContent is the root LinearLayout
 * itself, so that field and getRoot give the same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ShowcaseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btSeeAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout showCaseContent;

  @NonNull
  public final ShimmerFrameLayout showCaseShimmer;

  @NonNull
  public final LinearLayout showcaseBannerContent;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private ShowcaseLayoutBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btSeeAll,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout showCaseContent,
      @NonNull ShimmerFrameLayout showCaseShimmer, @NonNull LinearLayout showcaseBannerContent,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btSeeAll = btSeeAll;
    this.recyclerView = recyclerView;
    this.showCaseContent = showCaseContent;
    this.showCaseShimmer = showCaseShimmer;
    this.showcaseBannerContent = showcaseBannerContent;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation. Adding the view happens
    // on the next line when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.showcase_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves id at the view that failed. When
    // several views are absent, only the earliest in this sequence is reported.
    missingId: {
      id = R.id.btSeeAll;
      MaterialButton btSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btSeeAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.showCaseContent;
      LinearLayout showCaseContent = ViewBindings.findChildViewById(rootView, id);
      if (showCaseContent == null) {
        break missingId;
      }

      id = R.id.showCaseShimmer;
      ShimmerFrameLayout showCaseShimmer = ViewBindings.findChildViewById(rootView, id);
      if (showCaseShimmer == null) {
        break missingId;
      }

      // Not a lookup and never breaks; a root that is not a LinearLayout throws ClassCastException
      // here, after the four earlier checks have passed.
      LinearLayout showcaseBannerContent = (LinearLayout) rootView;

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ShowcaseLayoutBinding((LinearLayout) rootView, btSeeAll, recyclerView,
          showCaseContent, showCaseShimmer, showcaseBannerContent, tvSubtitle, tvTitle);
    }
    // If btSeeAll, recyclerView and showCaseContent are found but showCaseShimmer is not, id is
    // R.id.showCaseShimmer and the message ends with id/showCaseShimmer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
