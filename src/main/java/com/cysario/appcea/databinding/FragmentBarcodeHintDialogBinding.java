/*
 * Gives a typed, non-null reference to the single required child of the
 * fragment_barcode_hint_dialog layout, an ImageView inside a FrameLayout root. Both inflate
 * methods end in bind. bind throws a NullPointerException naming the ID if the ImageView is
 * absent, and a ClassCastException if the root is not a FrameLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentBarcodeHintDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageDialogTable;

  private FragmentBarcodeHintDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imageDialogTable) {
    this.rootView = rootView;
    this.imageDialogTable = imageDialogTable;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBarcodeHintDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeHintDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here. attachToParent is applied by addView, which throws a
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_barcode_hint_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBarcodeHintDialogBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the labeled block still sends a missing view to the shared error path
    // below, which reports its resource name.
    missingId: {
      id = R.id.image_dialog_table;
      ImageView imageDialogTable = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogTable == null) {
        break missingId;
      }

      return new FragmentBarcodeHintDialogBinding((FrameLayout) rootView, imageDialogTable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
