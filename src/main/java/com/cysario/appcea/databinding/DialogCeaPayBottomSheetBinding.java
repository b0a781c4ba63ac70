/*
 * Holds references to the views of the dialog_cea_pay_bottom_sheet layout: a ConstraintLayout root
 * with a CAButton action button, a close ImageView, and title and body TextViews. bind checks the
 * four children in order and throws on the first absent one, so every constructed instance has all
 * fields set.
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
import com.cysario.appcea.ui.view.CAButton;

public final class DialogCeaPayBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is cast to CAButton at assignment, so the btAction element must be a
   * CAButton or a subclass, else ClassCastException.
   */
  @NonNull
  public final CAButton btAction;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogCeaPayBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btAction, @NonNull ImageView ivClose, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.ivClose = ivClose;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCeaPayBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCeaPayBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the attach is done by addView below only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_cea_pay_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCeaPayBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // With btAction present but tvBody missing, the block breaks at the third check and the
      // message names tvBody.
      id = R.id.btAction;
      CAButton btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens last, once every child is known to exist.
      return new DialogCeaPayBottomSheetBinding((ConstraintLayout) rootView, btAction, ivClose,
          tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
