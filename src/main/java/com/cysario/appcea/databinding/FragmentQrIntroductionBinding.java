/*
 * Maps the fragment_qr_introduction layout onto typed fields. It works the same way as the other
 * bindings here: inflate creates the tree and hands its root to bind, which resolves twelve child
 * ids in order and fails on the first one absent. The root doubles as mainContent, so getRoot()
 * and mainContent refer to one ConstraintLayout. All fields are final and are filled only through
 * the private constructor that bind calls.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;

public final class FragmentQrIntroductionBinding implements ViewBinding {
  /**
   * Private root reference handed out by getRoot(); the same instance is also exposed publicly as
   * mainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElaButton actionButton;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ImageView headerNewOnboard;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageView onboardImage;

  @NonNull
  public final LinearLayout onboardIndicators;

  @NonNull
  public final ImageButton onboardNext;

  @NonNull
  public final ImageButton onboardPrevious;

  @NonNull
  public final TextView onboardingTitle;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that instances exist only after bind has resolved every view; the arguments are
   * stored as given.
   */
  private FragmentQrIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElaButton actionButton, @NonNull ConstraintLayout containerNewOnboard,
      @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull ConstraintLayout mainContent, @NonNull ImageView onboardImage,
      @NonNull LinearLayout onboardIndicators, @NonNull ImageButton onboardNext,
      @NonNull ImageButton onboardPrevious, @NonNull TextView onboardingTitle,
      @NonNull TextView subtitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.mainContent = mainContent;
    this.onboardImage = onboardImage;
    this.onboardIndicators = onboardIndicators;
    this.onboardNext = onboardNext;
    this.onboardPrevious = onboardPrevious;
    this.onboardingTitle = onboardingTitle;
    this.subtitle = subtitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with a null parent and no attaching; the view it returns is detached
   * until the caller adds it.
   */
  @NonNull
  public static FragmentQrIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the result is the layout's own root; when
    // attachToParent is true the root is added manually, which throws if parent is null.
    View root = inflater.inflate(R.layout.fragment_qr_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a ConstraintLayout root, since it is cast both for rootView and for mainContent; any
   * other root type fails with ClassCastException.
   */
  @NonNull
  public static FragmentQrIntroductionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step first records the id it is about to search for, so a break carries that id out
      // of the labelled block. If action_button resolves but container_new_onboard does not, id is
      // R.id.container_new_onboard when the block ends.
      id = R.id.action_button;
      ElaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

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

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      // The root stands in for mainContent instead of being searched for, so no id is recorded and
      // this step cannot break.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.onboard_image;
      ImageView onboardImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardImage == null) {
        break missingId;
      }

      id = R.id.onboard_indicators;
      LinearLayout onboardIndicators = ViewBindings.findChildViewById(rootView, id);
      if (onboardIndicators == null) {
        break missingId;
      }

      id = R.id.onboard_next;
      ImageButton onboardNext = ViewBindings.findChildViewById(rootView, id);
      if (onboardNext == null) {
        break missingId;
      }

      id = R.id.onboard_previous;
      ImageButton onboardPrevious = ViewBindings.findChildViewById(rootView, id);
      if (onboardPrevious == null) {
        break missingId;
      }

      id = R.id.onboarding_title;
      TextView onboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when none of the twelve lookups broke out; rootView and mainContent receive
      // the same root object.
      return new FragmentQrIntroductionBinding((ConstraintLayout) rootView, actionButton,
          containerNewOnboard, footerContainer, footerHorizontalSeparator, headerNewOnboard,
          mainContent, onboardImage, onboardIndicators, onboardNext, onboardPrevious,
          onboardingTitle, subtitle, toolbar);
    }
    // Runs only after a break. The recorded id is converted to its full resource name, and the
    // error reports it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
