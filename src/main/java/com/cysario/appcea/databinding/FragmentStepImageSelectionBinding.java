/*
 * Gives typed access to the views of the fragment_step_image_selection layout through twelve
 * public final fields. inflate builds the view tree and hands its root to bind, and bind can also
 * be applied to a tree inflated elsewhere. bind checks eleven ids in a fixed order and throws at
 * the first one it cannot find, so any binding it returns has every field filled. mainContent is
 * the root view itself, cast to ConstraintLayout, not a looked-up child.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * The fields are final and set only in the private constructor, so an instance always describes
 * the one tree it was bound to.
 */
public final class FragmentStepImageSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ImageView headerNewOnboard;

  @NonNull
  public final LinearLayout indicators;

  /**
   * Same object as the private rootView; bind takes it from the root, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextNewOnboard;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final RecyclerView stepImages;

  @NonNull
  public final TextView stepSubtitle;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, which passes views it has already checked for null; the
   * constructor does nothing but store them.
   */
  private FragmentStepImageSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton nextNewOnboard, @NonNull ImageButton previousNewOnboard,
      @NonNull RecyclerView stepImages, @NonNull TextView stepSubtitle, @NonNull TextView stepTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.indicators = indicators;
    this.mainContent = mainContent;
    this.nextNewOnboard = nextNewOnboard;
    this.previousNewOnboard = previousNewOnboard;
    this.stepImages = stepImages;
    this.stepSubtitle = stepSubtitle;
    this.stepTitle = stepTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepImageSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepImageSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the code below, so the inflater returns the layout root itself;
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.fragment_step_image_selection, parent, false);
    // parent has to be non-null whenever attachToParent is true, or addView on it throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepImageSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves this block with id set to the lookup that failed. For example, if the first
    // three views are found but header_new_onboard is missing, the fourth check breaks with id
    // equal to R.id.header_new_onboard, and the thrown message names it.
    missingId: {
      id = R.id.container_new_onboard;
      // A null result means no view under rootView carries this id. A view of a different class
      // under the id causes ClassCastException on assignment instead.
      ConstraintLayout containerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (containerNewOnboard == null) {
        break missingId;
      }

      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_horizontal_separator;
      LinearLayout footerHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // The root already exists and is non-null, so it needs neither a search nor a check.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next_new_onboard;
      ImageButton nextNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (nextNewOnboard == null) {
        break missingId;
      }

      id = R.id.previous_new_onboard;
      ImageButton previousNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (previousNewOnboard == null) {
        break missingId;
      }

      id = R.id.step_images;
      RecyclerView stepImages = ViewBindings.findChildViewById(rootView, id);
      if (stepImages == null) {
        break missingId;
      }

      id = R.id.step_subtitle;
      TextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (stepSubtitle == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned views.
      return new FragmentStepImageSelectionBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, headerNewOnboard, indicators, mainContent,
          nextNewOnboard, previousNewOnboard, stepImages, stepSubtitle, stepTitle, toolbar);
    }
    // Gives a name like "com.cysario.appcea:id/step_images" instead of a bare integer in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Checking stops at the first gap, so later missing views go unreported until this one exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
