/*
 * Gives typed access to the dialog_select_gift_cart_row layout, a RelativeLayout root with a
 * MaterialButton and a TextView tvName. inflate builds the tree, and bind looks up both children
 * by id, returning the binding or throwing a NullPointerException that names the first absent one.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class DialogSelectGiftCartRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnSelectIten;

  @NonNull
  public final TextView tvName;

  private DialogSelectGiftCartRowBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnSelectIten, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSelectIten = btnSelectIten;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectGiftCartRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation; attachToParent true then adds the root to
   * it and requires it to be non-null.
   */
  @NonNull
  public static DialogSelectGiftCartRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_gift_cart_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectGiftCartRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // btnSelectIten is checked before tvName, so when both are absent only btnSelectIten is
    // reported.
    missingId: {
      id = R.id.btnSelectIten;
      MaterialButton btnSelectIten = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectIten == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the row's root to be a RelativeLayout, otherwise it throws
      // ClassCastException.
      return new DialogSelectGiftCartRowBinding((RelativeLayout) rootView, btnSelectIten, tvName);
    }
    // getResourceName turns the failing int id back into its package:type/entry name, which makes
    // the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
