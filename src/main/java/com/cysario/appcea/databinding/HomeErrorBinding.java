/*
 * Binds the home error layout: a title, a subtitle, an image and a button under a ConstraintLayout
 * root. inflate builds the tree from R.layout.home_error and passes it to bind. bind looks up four
 * ids in order and throws, naming the first one that is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;
import ela.cea.sdk.components.ElaTextView;

public final class HomeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ElaButton and ElaTextView come from the ela.cea.sdk components package. The views under these
   * ids must be of those classes or their subclasses, or the assignments in bind throw
   * ClassCastException.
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
   * Private, so a binding exists only after bind has found all four views.
   */
  private HomeErrorBinding(@NonNull ConstraintLayout rootView,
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root. Passing parent still
    // lets the inflater build the root's layout params.
    View root = inflater.inflate(R.layout.home_error, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeErrorBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.home_error_button;
      // The lookup order is fixed. If both home_error_button and home_error_title are missing,
      // only home_error_button is reported.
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

      // HomeErrorRefactoringBinding uses the same four ids with a LinearLayout root. Passing that
      // layout's root here would pass every lookup and then fail on this cast with
      // ClassCastException.
      return new HomeErrorBinding((ConstraintLayout) rootView, homeErrorButton, homeErrorImg,
          homeErrorSubtitle, homeErrorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if home_error_subtitle is absent, id holds R.id.home_error_subtitle when the break
    // exits, and that resource name ends the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
