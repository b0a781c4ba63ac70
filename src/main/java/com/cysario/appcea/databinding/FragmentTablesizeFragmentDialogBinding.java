/*
 * Binds the fragment_tablesize_fragment_dialog layout: a return button, a TouchImageView, and a
 * loading section. The loading section is stored as a CaProgressBinding rather than as a plain
 * view. inflate ends in bind, which checks the three ids in order and throws, naming the id, on
 * the first one that is missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.util.TouchImageView;

public final class FragmentTablesizeFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton buttonFragmentReturn;

  @NonNull
  public final TouchImageView imageDialogTable;

  /**
   * Holds the binding built from the view found under R.id.loading, so callers reach that section
   * through this object.
   */
  @NonNull
  public final CaProgressBinding loading;

  private FragmentTablesizeFragmentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton buttonFragmentReturn, @NonNull TouchImageView imageDialogTable,
      @NonNull CaProgressBinding loading) {
    this.rootView = rootView;
    this.buttonFragmentReturn = buttonFragmentReturn;
    this.imageDialogTable = imageDialogTable;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTablesizeFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params to inflation. attachToParent may be true only when parent
   * is non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentTablesizeFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tablesize_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTablesizeFragmentDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the error below.
    int id;
    missingId: {
      id = R.id.button_fragment_return;
      ImageButton buttonFragmentReturn = ViewBindings.findChildViewById(rootView, id);
      if (buttonFragmentReturn == null) {
        break missingId;
      }

      id = R.id.image_dialog_table;
      TouchImageView imageDialogTable = ViewBindings.findChildViewById(rootView, id);
      if (imageDialogTable == null) {
        break missingId;
      }

      id = R.id.loading;
      // Looked up as a plain View because it is used only as input to CaProgressBinding.bind. The
      // resulting binding, not this view, is stored.
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      CaProgressBinding binding_loading = CaProgressBinding.bind(loading);

      return new FragmentTablesizeFragmentDialogBinding((ConstraintLayout) rootView,
          buttonFragmentReturn, imageDialogTable, binding_loading);
    }
    // Example: if image_dialog_table is missing, id still holds R.id.image_dialog_table, the
    // loading lookup never runs, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
