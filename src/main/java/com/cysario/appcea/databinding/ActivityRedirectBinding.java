/*
 * Binds activity_redirect: a ConstraintLayout root with an AppBarLayout, a Toolbar, an ImageView
 * logo, a LottieAnimationView, and title and description TextViews. inflate creates the tree, and
 * bind pulls out the six views by ID in a fixed order. It returns a populated instance or throws
 * on the first absent view; getRoot returns the same root that bind received.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.cysario.appcea.R;

public final class ActivityRedirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView cALogo;

  /**
   * Typed as LottieAnimationView; the view under imv_logo must be of that class, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView imvLogo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvTitle;

  private ActivityRedirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView cALogo,
      @NonNull LottieAnimationView imvLogo, @NonNull Toolbar toolbar, @NonNull TextView txvDescription,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.cALogo = cALogo;
    this.imvLogo = imvLogo;
    this.toolbar = toolbar;
    this.txvDescription = txvDescription;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached, and the XML root's layout_ attributes have no parent to
    // apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_redirect, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedirectBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in field order; breaking out leaves id set to the failing one.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.c_a_logo;
      ImageView cALogo = ViewBindings.findChildViewById(rootView, id);
      if (cALogo == null) {
        break missingId;
      }

      id = R.id.imv_logo;
      LottieAnimationView imvLogo = ViewBindings.findChildViewById(rootView, id);
      if (imvLogo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Every lookup succeeded; the root must be a ConstraintLayout for this cast.
      return new ActivityRedirectBinding((ConstraintLayout) rootView, appBarLayout, cALogo, imvLogo,
          toolbar, txvDescription, txvTitle);
    }
    // For example, with toolbar missing, id is R.id.toolbar and the message names that resource;
    // the two TextView lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
