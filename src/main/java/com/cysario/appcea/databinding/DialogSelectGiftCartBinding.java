/*
 * Gives typed access to the dialog_select_gift_cart layout, a RelativeLayout root holding the
 * RelativeLayout rlLoading, a RecyclerView and a title TextView. inflate builds the tree, and bind
 * resolves the three children by id. It returns the binding only when all exist, and otherwise
 * throws a NullPointerException that names the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class DialogSelectGiftCartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvGifts;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectGiftCartBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlLoading, @NonNull RecyclerView rvGifts,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlLoading = rlLoading;
    this.rvGifts = rvGifts;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGiftCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because the root is added to it after
   * inflation rather than by the inflater.
   */
  @NonNull
  public static DialogSelectGiftCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_gift_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGiftCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // rlLoading and tvTitle share their ids with the size-selection dialog binding. The search
    // covers only this root's descendants, so each layout resolves its own views.
    missingId: {
      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rvGifts;
      RecyclerView rvGifts = ViewBindings.findChildViewById(rootView, id);
      if (rvGifts == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogSelectGiftCartBinding((RelativeLayout) rootView, rlLoading, rvGifts,
          tvTitle);
    }
    // Example: with rvGifts missing, rlLoading is found, and id then holds R.id.rvGifts when the
    // block breaks, so that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
