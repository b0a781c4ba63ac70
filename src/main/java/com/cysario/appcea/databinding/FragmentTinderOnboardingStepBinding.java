/*
 * Binds the four required children of fragment_tinder_onboarding_step, a button, an image and two
 * text views, to final fields on a ConstraintLayout root. inflate creates the view tree and passes
 * it to bind. bind checks each ID in order and throws a NullPointerException naming the first one
 * absent, so any returned instance has all fields non-null.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;

public final class FragmentTinderOnboardingStepBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the inflated root to ConstraintLayout, so a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElaButton actionButton;

  @NonNull
  public final ImageView onboardImage;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FragmentTinderOnboardingStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElaButton actionButton, @NonNull ImageView onboardImage,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.onboardImage = onboardImage;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTinderOnboardingStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTinderOnboardingStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only shapes layout params, and addView below
    // attaches when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tinder_onboarding_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTinderOnboardingStepBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that, after a break, it names the absent view; the order
    // action_button, onboard_image, subtitle, title decides which one is reported when several are
    // absent.
    missingId: {
      id = R.id.action_button;
      ElaButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.onboard_image;
      ImageView onboardImage = ViewBindings.findChildViewById(rootView, id);
      if (onboardImage == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentTinderOnboardingStepBinding((ConstraintLayout) rootView, actionButton,
          onboardImage, subtitle, title);
    }
    // Only a break reaches here; the ID is turned into its resource name so the exception says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
