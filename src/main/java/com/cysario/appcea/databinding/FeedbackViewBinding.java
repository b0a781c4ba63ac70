/*
 * Gives typed, non-null references to the six required views of the feedback_view layout,
 * including two Guideline views. Unlike the other inflate methods here, this inflate needs a
 * parent: the layout's views are inflated straight into it, and the parent itself becomes the
 * binding's root. bind is used by inflate or can be called on an existing root. It checks the
 * children in a fixed order and throws with the first missing ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FeedbackViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnFeedbackAction;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final TextView tvFeedbackSubtitle;

  @NonNull
  public final TextView tvFeedbackTitle;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private FeedbackViewBinding(@NonNull View rootView, @NonNull AppCompatButton btnFeedbackAction,
      @NonNull Guideline guideEnd, @NonNull Guideline guideStart, @NonNull ImageView ivFeedback,
      @NonNull TextView tvFeedbackSubtitle, @NonNull TextView tvFeedbackTitle) {
    this.rootView = rootView;
    this.btnFeedbackAction = btnFeedbackAction;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.ivFeedback = ivFeedback;
    this.tvFeedbackSubtitle = tvFeedbackSubtitle;
    this.tvFeedbackTitle = tvFeedbackTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no detached variant, so views inflated through this method end up inside parent.
   */
  @NonNull
  public static FeedbackViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so this check fails fast with a
    // NullPointerException whose message is just "parent", before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent. bind
    // therefore runs on parent and searches its descendants, not a separately inflated view.
    inflater.inflate(R.layout.feedback_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FeedbackViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup breaks out of this block with id left at the missing view's ID.
    missingId: {
      id = R.id.btnFeedbackAction;
      AppCompatButton btnFeedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackAction == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.tvFeedbackSubtitle;
      TextView tvFeedbackSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackSubtitle == null) {
        break missingId;
      }

      id = R.id.tvFeedbackTitle;
      TextView tvFeedbackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackTitle == null) {
        break missingId;
      }

      // No cast is made, so bind accepts a root of any View type.
      return new FeedbackViewBinding(rootView, btnFeedbackAction, guideEnd, guideStart, ivFeedback,
          tvFeedbackSubtitle, tvFeedbackTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
