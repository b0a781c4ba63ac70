/*
 * Wraps the mannequin_plus layout so that callers reach its views through typed fields instead of
 * repeated id lookups. Either inflate overload builds the view tree and hands it to bind. bind
 * finds each required child by id and wraps four of them in the card bindings for their included
 * layouts. It builds the object only when all ten children are present. Otherwise it stops at the
 * first absent child and throws a NullPointerException naming that id's resource. The root must be
 * a ConstraintLayout, because bind casts it without checking, and that cast runs only after every
 * lookup has succeeded.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MannequinPlusBinding implements ViewBinding {
  /**
   * The inflated root itself; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the body_image child rather than the raw view, so the card's
   * inner views are reached through it. headImage and middleImage use the same right-point card
   * type, while topImage and bottomImage use the left-point one.
   */
  @NonNull
  public final GamificationCardRightPointConsoleBinding bodyImage;

  @NonNull
  public final GamificationCardLeftPointConsoleBinding bottomImage;

  /**
   * The four guidelines are kept as plain Guideline views. bind looks them up like any other
   * child, so a layout without one of them fails to bind even though guidelines draw nothing.
   */
  @NonNull
  public final Guideline guidelineHeadHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineVerticalEnd;

  @NonNull
  public final GamificationCardRightPointConsoleBinding headImage;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final GamificationCardRightPointConsoleBinding middleImage;

  @NonNull
  public final GamificationCardLeftPointConsoleBinding topImage;

  private MannequinPlusBinding(@NonNull ConstraintLayout rootView,
      @NonNull GamificationCardRightPointConsoleBinding bodyImage,
      @NonNull GamificationCardLeftPointConsoleBinding bottomImage,
      @NonNull Guideline guidelineHeadHorizontal, @NonNull Guideline guidelineHorizontalEnd,
      @NonNull Guideline guidelineMiddle, @NonNull Guideline guidelineVerticalEnd,
      @NonNull GamificationCardRightPointConsoleBinding headImage, @NonNull ImageView imgLogo,
      @NonNull GamificationCardRightPointConsoleBinding middleImage,
      @NonNull GamificationCardLeftPointConsoleBinding topImage) {
    this.rootView = rootView;
    this.bodyImage = bodyImage;
    this.bottomImage = bottomImage;
    this.guidelineHeadHorizontal = guidelineHeadHorizontal;
    this.guidelineHorizontalEnd = guidelineHorizontalEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineVerticalEnd = guidelineVerticalEnd;
    this.headImage = headImage;
    this.imgLogo = imgLogo;
    this.middleImage = middleImage;
    this.topImage = topImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MannequinPlusBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root element have no parent to build
    // layout params from, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MannequinPlusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root, which bind needs;
    // inflating with true would return the parent instead. Passing parent still lets the root's
    // layout params be made for that parent's type.
    View root = inflater.inflate(R.layout.mannequin_plus, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MannequinPlusBinding bind(@NonNull View rootView) {
    // On the first missing child, the block is left with its id still in "id".
    int id;
    // The ten lookups run in a fixed order, and only the first absent child is reported, so a
    // layout lacking several children reveals them one failing run at a time. For example, if
    // body_image exists but bottom_image does not, the block is left right after the second
    // lookup.
    missingId: {
      id = R.id.body_image;
      // findChildViewById searches the root's descendants, not the root itself.
      View bodyImage = ViewBindings.findChildViewById(rootView, id);
      if (bodyImage == null) {
        break missingId;
      }
      // Each card is wrapped right after its lookup, so a card whose own inner views are absent
      // fails inside its binding before the remaining ids here are checked.
      GamificationCardRightPointConsoleBinding binding_bodyImage = GamificationCardRightPointConsoleBinding.bind(bodyImage);

      id = R.id.bottom_image;
      View bottomImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomImage == null) {
        break missingId;
      }
      GamificationCardLeftPointConsoleBinding binding_bottomImage = GamificationCardLeftPointConsoleBinding.bind(bottomImage);

      id = R.id.guideline_head_horizontal;
      Guideline guidelineHeadHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHeadHorizontal == null) {
        break missingId;
      }

      id = R.id.guideline_horizontal_end;
      Guideline guidelineHorizontalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalEnd == null) {
        break missingId;
      }

      id = R.id.guideline_middle;
      Guideline guidelineMiddle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
        break missingId;
      }

      id = R.id.guideline_vertical_end;
      Guideline guidelineVerticalEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalEnd == null) {
        break missingId;
      }

      id = R.id.head_image;
      View headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }
      GamificationCardRightPointConsoleBinding binding_headImage = GamificationCardRightPointConsoleBinding.bind(headImage);

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.middle_image;
      View middleImage = ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }
      GamificationCardRightPointConsoleBinding binding_middleImage = GamificationCardRightPointConsoleBinding.bind(middleImage);

      id = R.id.top_image;
      View topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }
      GamificationCardLeftPointConsoleBinding binding_topImage = GamificationCardLeftPointConsoleBinding.bind(topImage);

      // The ConstraintLayout cast throws ClassCastException for any other root type, but only once
      // every child has been found.
      return new MannequinPlusBinding((ConstraintLayout) rootView, binding_bodyImage,
          binding_bottomImage, guidelineHeadHorizontal, guidelineHorizontalEnd, guidelineMiddle,
          guidelineVerticalEnd, binding_headImage, imgLogo, binding_middleImage, binding_topImage);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
