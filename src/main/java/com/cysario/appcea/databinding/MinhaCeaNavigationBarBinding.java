/*
 * Wraps minha_cea_navigation_bar with typed fields for a banner LinearLayout, a ShimmerFrameLayout
 * from the Facebook Shimmer library, and two text views. bind finds the four children by id and
 * reuses the ConstraintLayout root as clRoot. An absent child raises a NullPointerException naming
 * its id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cysario.appcea.R;

public final class MinhaCeaNavigationBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bannerRoot;

  /**
   * The root view itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Only located here; this class never starts or stops its shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout svRoot;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvTitle;

  private MinhaCeaNavigationBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bannerRoot, @NonNull ConstraintLayout clRoot,
      @NonNull ShimmerFrameLayout svRoot, @NonNull TextView tvKnowMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerRoot = bannerRoot;
    this.clRoot = clRoot;
    this.svRoot = svRoot;
    this.tvKnowMore = tvKnowMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinhaCeaNavigationBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinhaCeaNavigationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.minha_cea_navigation_bar, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinhaCeaNavigationBarBinding bind(@NonNull View rootView) {
    // On the first missing child, the block is left with its id still in "id".
    int id;
    missingId: {
      id = R.id.banner_root;
      LinearLayout bannerRoot = ViewBindings.findChildViewById(rootView, id);
      if (bannerRoot == null) {
        break missingId;
      }

      // This cast sits after the banner_root lookup, so an absent banner is reported before a
      // wrongly typed root would be.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.sv_root;
      ShimmerFrameLayout svRoot = ViewBindings.findChildViewById(rootView, id);
      if (svRoot == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups have found a view.
      return new MinhaCeaNavigationBarBinding((ConstraintLayout) rootView, bannerRoot, clRoot,
          svRoot, tvKnowMore, tvTitle);
    }
    // The message carries the full resource name of the first absent id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
