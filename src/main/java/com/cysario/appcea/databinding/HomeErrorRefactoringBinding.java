/*
 * Binds the refactored home error layout: a title, a subtitle, an image and a button under a
 * LinearLayout root. inflate builds the tree from R.layout.home_error_refactoring and passes it to
 * bind. bind looks up four ids in order and throws, naming the first one that is absent. The ids
 * match those in HomeErrorBinding, but the root type differs, so each binding accepts only its own
 * layout's root.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;
import ela.cea.sdk.components.ElaTextView;

public final class HomeErrorRefactoringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Needs an ElaButton from the ela.cea.sdk components package or a subclass. A plain button under
   * home_error_button makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ElaButton homeErrorButton;

  @NonNull
  public final ImageView homeErrorImg;

  @NonNull
  public final ElaTextView homeErrorSubtitle;

  @NonNull
  public final ElaTextView homeErrorTitle;

  /**
   * Private, so instances come only from bind once all four views are found.
   */
  private HomeErrorRefactoringBinding(@NonNull LinearLayout rootView,
      @NonNull ElaButton homeErrorButton, @NonNull ImageView homeErrorImg,
      @NonNull ElaTextView homeErrorSubtitle, @NonNull ElaTextView homeErrorTitle) {
    this.rootView = rootView;
    this.homeErrorButton = homeErrorButton;
    this.homeErrorImg = homeErrorImg;
    this.homeErrorSubtitle = homeErrorSubtitle;
    this.homeErrorTitle = homeErrorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeErrorRefactoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeErrorRefactoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind needs. With
    // true, LayoutInflater would return parent instead.
    View root = inflater.inflate(R.layout.home_error_refactoring, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeErrorRefactoringBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.home_error_button;
      // The first lookup of four. A null result breaks out at once, so the image, subtitle and
      // title are not searched.
      ElaButton homeErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorButton == null) {
        break missingId;
      }

      id = R.id.home_error_img;
      ImageView homeErrorImg = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorImg == null) {
        break missingId;
      }

      id = R.id.home_error_subtitle;
      ElaTextView homeErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.home_error_title;
      ElaTextView homeErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeErrorTitle == null) {
        break missingId;
      }

      // Cast to LinearLayout after all lookups. A ConstraintLayout root, such as the one
      // HomeErrorBinding expects, would find every id and still throw ClassCastException here.
      return new HomeErrorRefactoringBinding((LinearLayout) rootView, homeErrorButton, homeErrorImg,
          homeErrorSubtitle, homeErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with home_error_img missing, the break leaves id at R.id.home_error_img, and the
    // message names that resource.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
