/*
 * Gives typed access to the views of the activity_onbording layout so callers need no id lookups
 * of their own. Both inflate methods build the tree from that layout and pass its root to bind.
 * bind finds each of the seven required views below that root and, only when all are present,
 * calls the private constructor. A missing view ends in a NullPointerException that names its id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityOnbordingBinding implements ViewBinding {
  /**
   * Kept private and handed out by getRoot; its type is fixed by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnOnboardingPermitirCesso;

  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final ImageView cALogo;

  @NonNull
  public final ImageView cAModel;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNotification;

  /**
   * Reached only from bind after every lookup succeeded, so each field is set once and is never
   * null.
   */
  private ActivityOnbordingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnOnboardingPermitirCesso, @NonNull TextView btnSkip,
      @NonNull ImageView cALogo, @NonNull ImageView cAModel, @NonNull LinearLayout linearLayout10,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNotification) {
    this.rootView = rootView;
    this.btnOnboardingPermitirCesso = btnOnboardingPermitirCesso;
    this.btnSkip = btnSkip;
    this.cALogo = cALogo;
    this.cAModel = cAModel;
    this.linearLayout10 = linearLayout10;
    this.llLocation = llLocation;
    this.llNotification = llNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnbordingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnbordingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to build the root's layout params. Attaching is left to addView so
    // that inflate returns the layout root, not the parent, which is what bind needs. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_onbording, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnbordingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are checked in this fixed order and only the first absent one is reported: with btn_skip
    // and c_a_logo both gone, the message names btn_skip.
    missingId: {
      id = R.id.btn_onboarding_permitir_cesso;
      CAButton btnOnboardingPermitirCesso = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingPermitirCesso == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.c_a_logo;
      ImageView cALogo = ViewBindings.findChildViewById(rootView, id);
      if (cALogo == null) {
        break missingId;
      }

      id = R.id.c_a_model;
      ImageView cAModel = ViewBindings.findChildViewById(rootView, id);
      if (cAModel == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_notification;
      LinearLayout llNotification = ViewBindings.findChildViewById(rootView, id);
      if (llNotification == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivityOnbordingBinding((ConstraintLayout) rootView, btnOnboardingPermitirCesso,
          btnSkip, cALogo, cAModel, linearLayout10, llLocation, llNotification);
    }
    // Turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
