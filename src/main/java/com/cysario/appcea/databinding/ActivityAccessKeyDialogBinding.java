/*
 * Holds typed references to the views of the access key dialog layout so callers do not have to
 * look each one up by id. The inflate overloads build the layout from
 * R.layout.activity_access_key_dialog and pass its root to bind. bind finds each required child,
 * checking them in a fixed order, and fails on the first one that is absent. getRoot then hands
 * back the ConstraintLayout at the top of the tree, which a caller typically sets as its content.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ActivityAccessKeyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final MaterialButton dialogButtonLeft;

  @NonNull
  public final MaterialButton dialogButtonRight;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  /**
   * This is the same object as rootView: bind casts the root to it instead of finding it by id, so
   * it can never be missing.
   */
  @NonNull
  public final ConstraintLayout parentAccessKeyDialog;

  @NonNull
  public final RelativeLayout rlMessageView;

  /**
   * Private so that instances come only from bind, which has already checked every view for null
   * before calling here.
   */
  private ActivityAccessKeyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull MaterialButton dialogButtonLeft,
      @NonNull MaterialButton dialogButtonRight, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout parentAccessKeyDialog,
      @NonNull RelativeLayout rlMessageView) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.dialogButtonLeft = dialogButtonLeft;
    this.dialogButtonRight = dialogButtonRight;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
    this.parentAccessKeyDialog = parentAccessKeyDialog;
    this.rlMessageView = rlMessageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessKeyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters written on the root in the XML are not applied,
    // because no parent exists to resolve them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessKeyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters built for it, but attachToRoot stays
    // false so that adding the view is decided only by the flag below.
    View root = inflater.inflate(R.layout.activity_access_key_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing, the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAccessKeyDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores its id in id before the lookup, so after a break, id names the view that
    // failed; if several are absent, the earliest in this order is the one reported.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.dialog_button_left;
      MaterialButton dialogButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.dialog_button_right;
      MaterialButton dialogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonRight == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and that happens
      // before rl_message_view is checked.
      ConstraintLayout parentAccessKeyDialog = (ConstraintLayout) rootView;

      id = R.id.rl_message_view;
      RelativeLayout rlMessageView = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageView == null) {
        break missingId;
      }

      return new ActivityAccessKeyDialogBinding((ConstraintLayout) rootView, buttonContainer,
          dialogButtonLeft, dialogButtonRight, dialogContent, dialogTitle, parentAccessKeyDialog,
          rlMessageView);
    }
    // For example, a layout lacking dialog_content leaves id at R.id.dialog_content, and the
    // message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
