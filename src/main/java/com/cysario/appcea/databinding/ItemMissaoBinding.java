/*
 * Binds the item_missao layout, a CardView root holding two ImageViews and three TextViews. bind
 * resolves the five children in order and throws naming the first missing one; the root itself is
 * also exposed as cardMissionItem.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysario.appcea.R;

public final class ItemMissaoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same object as rootView; it gives public access to the card that getRoot also
   * returns.
   */
  @NonNull
  public final CardView cardMissionItem;

  @NonNull
  public final ImageView ivHintMission;

  @NonNull
  public final TextView tvMissionDescription;

  @NonNull
  public final TextView tvMissionExpiration;

  /**
   * Holds an ImageView; a view of another type under this id makes the lookup throw
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvMissionImageStatus;

  @NonNull
  public final TextView tvMissionStatusText;

  private ItemMissaoBinding(@NonNull CardView rootView, @NonNull CardView cardMissionItem, @NonNull ImageView ivHintMission, @NonNull TextView tvMissionDescription, @NonNull TextView tvMissionExpiration, @NonNull ImageView tvMissionImageStatus, @NonNull TextView tvMissionStatusText) {
    this.rootView = rootView;
    this.cardMissionItem = cardMissionItem;
    this.ivHintMission = ivHintMission;
    this.tvMissionDescription = tvMissionDescription;
    this.tvMissionExpiration = tvMissionExpiration;
    this.tvMissionImageStatus = tvMissionImageStatus;
    this.tvMissionStatusText = tvMissionStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMissaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMissaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; attaching happens below when requested,
    // with a non-null parent then required.
    View root = inflater.inflate(R.layout.item_missao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMissaoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardMissionItem gets no lookup in this block: findChildViewById searches only below the
      // root, and the card is the root.
      id = R.id.ivHintMission;
      ImageView ivHintMission = ViewBindings.findChildViewById(rootView, id);
      if (ivHintMission == null) {
        break missingId;
      }
      id = R.id.tvMissionDescription;
      TextView tvMissionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionDescription == null) {
        break missingId;
      }
      id = R.id.tvMissionExpiration;
      TextView tvMissionExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionExpiration == null) {
        break missingId;
      }
      id = R.id.tvMissionImageStatus;
      ImageView tvMissionImageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionImageStatus == null) {
        break missingId;
      }
      id = R.id.tvMissionStatusText;
      TextView tvMissionStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvMissionStatusText == null) {
        break missingId;
      }
      // Both this and the next argument cast the same root, so cardMissionItem and rootView are
      // one object, and a root that isn't a CardView throws ClassCastException.
      CardView cardMissionItem = (CardView) rootView;
      return new ItemMissaoBinding((CardView) rootView, cardMissionItem, ivHintMission, tvMissionDescription, tvMissionExpiration, tvMissionImageStatus, tvMissionStatusText);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
