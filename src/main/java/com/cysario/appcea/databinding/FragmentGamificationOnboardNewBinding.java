/*
 * Keeps typed references to the views of the fragment_gamification_onboard_new layout so callers
 * reach them without repeated id lookups. An instance comes only from bind, either called directly
 * on an existing view tree or reached through inflate, which first builds the tree from the layout
 * resource. bind resolves every required child by id in a fixed order and throws if any is absent,
 * so no public field of a returned instance is ever null. The root is kept privately behind
 * getRoot, and mainContent points at that same root object.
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

public final class FragmentGamificationOnboardNewBinding implements ViewBinding {
  /**
   * Set from the same cast root that bind also passes as mainContent, so the two fields hold one
   * object.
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

  /**
   * Never looked up by id; bind assigns the root itself here, so layout changes made through
   * mainContent act on the view getRoot returns.
   */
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

  private FragmentGamificationOnboardNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElaButton actionButton, @NonNull ConstraintLayout containerNewOnboard,
      @NonNull ConstraintLayout footerContainer, @NonNull LinearLayout footerHorizontalSeparator,
      @NonNull ImageView headerNewOnboard, @NonNull ConstraintLayout mainContent,
      @NonNull ImageView onboardImage, @NonNull LinearLayout onboardIndicators,
      @NonNull ImageButton onboardNext, @NonNull ImageButton onboardPrevious,
      @NonNull TextView onboardingTitle, @NonNull TextView subtitle, @NonNull Toolbar toolbar) {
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

  /**
   * Returns the top-level view that bind received; this is the view to place in whatever container
   * should show the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's own layout_ attributes get no parent to turn them into layout
   * params.
   */
  @NonNull
  public static FragmentGamificationOnboardNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationOnboardNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false so the inflater returns the layout's own root rather than
    // the parent, while a non-null parent still supplies layout params; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_gamification_onboard_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, and each id must resolve to a view of the declared type,
   * otherwise a ClassCastException is thrown instead of the missing-view error.
   */
  @NonNull
  public static FragmentGamificationOnboardNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before searching, so breaking out leaves id naming the first absent
    // view; for example, if action_button is found but container_new_onboard is not, the error
    // names container_new_onboard and no later view is checked.
    missingId: {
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

      // No search happens here, so this step cannot break the block and id still holds
      // header_new_onboard.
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

      // Reached only after all twelve lookups returned a view.
      return new FragmentGamificationOnboardNewBinding((ConstraintLayout) rootView, actionButton,
          containerNewOnboard, footerContainer, footerHorizontalSeparator, headerNewOnboard,
          mainContent, onboardImage, onboardIndicators, onboardNext, onboardPrevious,
          onboardingTitle, subtitle, toolbar);
    }
    // Turns the numeric id left by the failed step into its full resource name so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
