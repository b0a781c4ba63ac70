/*
 * Wraps the dialog layout: a ConstraintLayout root with a close icon, a design image, two text
 * views and a divider, each required. Both inflate overloads route the new view to bind, which
 * checks the five ids in a fixed order. The first absent one aborts binding with a
 * NullPointerException naming it, and a returned binding carries all five views.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

@SuppressWarnings("unused")
public final class FragmentKnowValueDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDesign;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvWithoutPromoter;

  /**
   * Held only as a plain View, so callers get View methods on the divider without a cast.
   */
  @NonNull
  public final View vDiv;

  /**
   * Private; bind creates instances only after all five lookups succeed.
   */
  private FragmentKnowValueDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ivClose, @NonNull final AppCompatImageView ivDesign,
      @NonNull final TextView tvInfo, @NonNull final TextView tvWithoutPromoter,
      @NonNull final View vDiv) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivDesign = ivDesign;
    this.tvInfo = tvInfo;
    this.tvWithoutPromoter = tvWithoutPromoter;
    this.vDiv = vDiv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKnowValueDialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKnowValueDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // No attachment happens inside the inflater; the addView below does it, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_know_value_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKnowValueDialogBinding bind(@NonNull final View rootView) {
    // Updated before each lookup so the error path can report whichever id failed.
    int id;
    missingId: {
      // Lookups run in field order; when several views are absent, only the first, here iv_close,
      // is reported.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_design;
      AppCompatImageView ivDesign = ViewBindings.findChildViewById(rootView, id);
      if (ivDesign == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_without_promoter;
      TextView tvWithoutPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvWithoutPromoter == null) {
        break missingId;
      }

      id = R.id.v_div;
      View vDiv = ViewBindings.findChildViewById(rootView, id);
      if (vDiv == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new FragmentKnowValueDialogBinding((ConstraintLayout) rootView, ivClose, ivDesign,
          tvInfo, tvWithoutPromoter, vDiv);
    }
    // For example, if only tv_info is missing, id equals R.id.tv_info here and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
