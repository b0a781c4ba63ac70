/*
 * Binds the views of the fragment_step_yes_no layout to typed, final fields, so callers reach each
 * view without repeated lookups. A caller either uses an inflate method, which inflates the layout
 * and then calls bind, or passes an existing root straight to bind. bind finds each required child
 * by id in a fixed order. The first missing child stops the search and raises an exception that
 * names its id, so any binding that is returned holds every view. mainContent is not looked up: it
 * is the root itself.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentStepYesNoBinding implements ViewBinding {
  /**
   * Root of the layout, reached only through getRoot; it is the same object stored in mainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView headerNewOnboard;

  @NonNull
  public final ImageView imgYesNo;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextNewOnboard;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvYes;

  /**
   * The constructor is private and called only from bind, after every lookup has succeeded, so no
   * argument reaching it is null.
   */
  private FragmentStepYesNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull Guideline guideline,
      @NonNull ImageView headerNewOnboard, @NonNull ImageView imgYesNo,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton nextNewOnboard, @NonNull ImageButton previousNewOnboard,
      @NonNull TextView stepTopTitle, @NonNull Toolbar toolbar, @NonNull TextView tvNo,
      @NonNull TextView tvYes) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.guideline = guideline;
    this.headerNewOnboard = headerNewOnboard;
    this.imgYesNo = imgYesNo;
    this.indicators = indicators;
    this.mainContent = mainContent;
    this.nextNewOnboard = nextNewOnboard;
    this.previousNewOnboard = previousNewOnboard;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
    this.tvNo = tvNo;
    this.tvYes = tvYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentStepYesNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only supplies the root's layout params.
   * Attaching, when asked, happens through addView afterwards. attachToParent may be true only
   * with a non-null parent.
   */
  @NonNull
  public static FragmentStepYesNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_yes_no, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because the root is cast to that type both for
   * mainContent and for the constructor.
   */
  @NonNull
  public static FragmentStepYesNoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the error below.
    int id;
    // Labeled block. Each failed lookup breaks out of it to the throw below while id still holds
    // the absent view's id. A full pass returns from inside the block and never reaches the throw.
    missingId: {
      id = R.id.container_new_onboard;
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

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      id = R.id.img_yes_no;
      ImageView imgYesNo = ViewBindings.findChildViewById(rootView, id);
      if (imgYesNo == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // This is a cast, not a search, so it adds no check and cannot trigger the missing-view
      // error. It and getRoot() return one object.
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

      id = R.id.step_top_title;
      TextView stepTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTopTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_yes;
      TextView tvYes = ViewBindings.findChildViewById(rootView, id);
      if (tvYes == null) {
        break missingId;
      }

      // Reached only after all lookups succeed. Arguments follow the constructor's parameter
      // order, so a new view must take the same position in both.
      return new FragmentStepYesNoBinding((ConstraintLayout) rootView, containerNewOnboard,
          footerContainer, footerHorizontalSeparator, guideline, headerNewOnboard, imgYesNo,
          indicators, mainContent, nextNewOnboard, previousNewOnboard, stepTopTitle, toolbar, tvNo,
          tvYes);
    }
    // Example: with tv_no absent, id still equals R.id.tv_no. getResourceName turns it into the
    // full package:id/tv_no form, which the message then ends with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
