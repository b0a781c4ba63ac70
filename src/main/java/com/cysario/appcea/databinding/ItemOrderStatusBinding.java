/*
 * Gives typed access to the six required child views of the item_order_status layout under a
 * RelativeLayout root. inflate builds the view and optionally attaches it. bind then finds each
 * child by id in a fixed order and builds the binding, or throws a NullPointerException naming the
 * first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ItemOrderStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnTrack;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final RelativeLayout rlImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vwLine;

  /**
   * Private; bind supplies only views it has already checked for null.
   */
  private ItemOrderStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnTrack, @NonNull ImageView ivStatus,
      @NonNull RelativeLayout rlImage, @NonNull TextView tvDate, @NonNull TextView tvStatus,
      @NonNull View vwLine) {
    this.rootView = rootView;
    this.btnTrack = btnTrack;
    this.ivStatus = ivStatus;
    this.rlImage = rlImage;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
    this.vwLine = vwLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching is left to the addView below so it
    // happens once.
    View root = inflater.inflate(R.layout.item_order_status, parent, false);
    // True with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, when only vwLine is missing, the five earlier lookups succeed and id ends as
    // R.id.vwLine.
    missingId: {
      id = R.id.btnTrack;
      MaterialButton btnTrack = ViewBindings.findChildViewById(rootView, id);
      if (btnTrack == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.rlImage;
      RelativeLayout rlImage = ViewBindings.findChildViewById(rootView, id);
      if (rlImage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vwLine;
      View vwLine = ViewBindings.findChildViewById(rootView, id);
      if (vwLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ItemOrderStatusBinding((RelativeLayout) rootView, btnTrack, ivStatus, rlImage,
          tvDate, tvStatus, vwLine);
    }
    // getResourceName gives the full package:type/name form, so the message names the layout id
    // exactly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
