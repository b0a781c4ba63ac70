/*
 * Holds typed references to nine child views of the item_promoter_rating layout, whose root is a
 * ConstraintLayout that also contains another ConstraintLayout under cl_card. Both inflate
 * overloads inflate and pass the root to bind. bind resolves each child by id in field order and
 * builds the binding only when all nine are present. A missing child ends the search at once and
 * is reported by its resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StarRattingView;

public final class ItemPromoterRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a layout helper that positions against other views and draws nothing, and bind
   * still treats it as required.
   */
  @NonNull
  public final Barrier bPromoterStart;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivAvatar;

  /**
   * The lookup under R.id.rating must return this custom class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final StarRattingView rating;

  @NonNull
  public final TextView tvFinalText;

  @NonNull
  public final TextView tvPromoter;

  @NonNull
  public final TextView tvPromoterText;

  @NonNull
  public final TextView tvStartText;

  @NonNull
  public final TextView tvTitle;

  private ItemPromoterRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bPromoterStart, @NonNull ConstraintLayout clCard,
      @NonNull ImageView ivAvatar, @NonNull StarRattingView rating, @NonNull TextView tvFinalText,
      @NonNull TextView tvPromoter, @NonNull TextView tvPromoterText,
      @NonNull TextView tvStartText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bPromoterStart = bPromoterStart;
    this.clCard = clCard;
    this.ivAvatar = ivAvatar;
    this.rating = rating;
    this.tvFinalText = tvFinalText;
    this.tvPromoter = tvPromoter;
    this.tvPromoterText = tvPromoterText;
    this.tvStartText = tvStartText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromoterRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPromoterRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build matching layout params without attaching; attaching
    // happens next only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_promoter_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromoterRatingBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Every lookup writes id before searching, so after a break id names the view that was missing
    // rather than the last one found.
    missingId: {
      id = R.id.b_promoter_start;
      Barrier bPromoterStart = ViewBindings.findChildViewById(rootView, id);
      if (bPromoterStart == null) {
        break missingId;
      }

      id = R.id.cl_card;
      ConstraintLayout clCard = ViewBindings.findChildViewById(rootView, id);
      if (clCard == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rating;
      StarRattingView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.tv_final_text;
      TextView tvFinalText = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalText == null) {
        break missingId;
      }

      id = R.id.tv_promoter;
      TextView tvPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoter == null) {
        break missingId;
      }

      id = R.id.tv_promoter_text;
      TextView tvPromoterText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterText == null) {
        break missingId;
      }

      id = R.id.tv_start_text;
      TextView tvStartText = ViewBindings.findChildViewById(rootView, id);
      if (tvStartText == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all nine ids resolved.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast makes a ConstraintLayout root a requirement of the layout.
      return new ItemPromoterRatingBinding((ConstraintLayout) rootView, bPromoterStart, clCard,
          ivAvatar, rating, tvFinalText, tvPromoter, tvPromoterText, tvStartText, tvTitle);
    }
    // Example: if tv_promoter_text is missing, six lookups have passed and id equals
    // R.id.tv_promoter_text, so the exception message is the fixed prefix followed by that id's
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
