/*
 * Holds typed references to the icon and the label of the row_my_profile_options layout, whose
 * root is a CardView. The inflate overloads create the row, optionally attach it to a parent, and
 * pass its root to bind. bind finds the image and then the text by id, and throws a
 * NullPointerException naming the first one missing.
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

public final class RowMyProfileOptionsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivRowProfileOptions;

  @NonNull
  public final TextView tvRowProfileOptions;

  private RowMyProfileOptionsBinding(@NonNull CardView rootView,
      @NonNull ImageView ivRowProfileOptions, @NonNull TextView tvRowProfileOptions) {
    this.rootView = rootView;
    this.ivRowProfileOptions = ivRowProfileOptions;
    this.tvRowProfileOptions = tvRowProfileOptions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMyProfileOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMyProfileOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so this call returns the card itself. When attachToParent is true, the
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.row_my_profile_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMyProfileOptionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // If both views were missing, the message names iv_row_profile_options, since its lookup runs
    // first.
    missingId: {
      id = R.id.iv_row_profile_options;
      ImageView ivRowProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivRowProfileOptions == null) {
        break missingId;
      }

      id = R.id.tv_row_profile_options;
      TextView tvRowProfileOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvRowProfileOptions == null) {
        break missingId;
      }

      // Requires the root to be a CardView, else a ClassCastException is thrown; getRoot returns
      // this same object.
      return new RowMyProfileOptionsBinding((CardView) rootView, ivRowProfileOptions,
          tvRowProfileOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
