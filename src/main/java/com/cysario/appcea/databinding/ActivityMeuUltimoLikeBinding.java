/*
 * Binds a card layout with three text views: a like type, a points quantity and a date. inflate
 * inflates the layout into a CardView root and passes it to bind, which finds the three text views
 * in order and throws at the first missing one. Callers can also call bind on an existing card
 * view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityMeuUltimoLikeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView likeType;

  @NonNull
  public final TextView likesPointsQuantitiy;

  @NonNull
  public final TextView pointDate;

  private ActivityMeuUltimoLikeBinding(@NonNull CardView rootView, @NonNull TextView likeType,
      @NonNull TextView likesPointsQuantitiy, @NonNull TextView pointDate) {
    this.rootView = rootView;
    this.likeType = likeType;
    this.likesPointsQuantitiy = likesPointsQuantitiy;
    this.pointDate = pointDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeuUltimoLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeuUltimoLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params to the card even when attachToParent is false. The
    // card is added to the parent only on the next lines.
    View root = inflater.inflate(R.layout.activity_meu_ultimo_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeuUltimoLikeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // id tracks the current lookup, so the break below carries the failing id to the throw after
    // the block.
    missingId: {
      id = R.id.like_type;
      TextView likeType = ViewBindings.findChildViewById(rootView, id);
      if (likeType == null) {
        break missingId;
      }

      id = R.id.likes_points_quantitiy;
      TextView likesPointsQuantitiy = ViewBindings.findChildViewById(rootView, id);
      if (likesPointsQuantitiy == null) {
        break missingId;
      }

      id = R.id.point_date;
      TextView pointDate = ViewBindings.findChildViewById(rootView, id);
      if (pointDate == null) {
        break missingId;
      }

      // Returned only when all three text views were found. The root must be a CardView for the
      // cast.
      return new ActivityMeuUltimoLikeBinding((CardView) rootView, likeType, likesPointsQuantitiy,
          pointDate);
    }
    // For example, a missing point_date, with the other two present, produces a message ending in
    // package:id/point_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
