/*
 * Binds a two-button dialog laid out as a bottom sheet: a CoordinatorLayout root holding a message
 * container, title and content text, a divider, and left and right buttons. bind first takes the
 * root itself as bottomSheetLayout, then looks up six children by id. At the first child not
 * found, it leaves the block and throws a NullPointerException that names that child. The two
 * inflate overloads differ only in whether a parent is given and whether the new view is added to
 * it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

/** A view binding class for the view of ca_dialog_bottom_sheet.xml. */
public final class CaDialogBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same object as rootView, so bottomSheetLayout and getRoot() refer to one view.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetLayout;

  @NonNull
  public final ConstraintLayout clMessageView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View dialogButtonDivider;

  @NonNull
  public final MaterialButton dialogButtonLeft;

  @NonNull
  public final MaterialButton dialogButtonRight;

  @NonNull
  public final TextView dialogContent;

  @NonNull
  public final TextView dialogTitle;

  private CaDialogBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout bottomSheetLayout, @NonNull ConstraintLayout clMessageView,
      @NonNull View dialogButtonDivider, @NonNull MaterialButton dialogButtonLeft,
      @NonNull MaterialButton dialogButtonRight, @NonNull TextView dialogContent,
      @NonNull TextView dialogTitle) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.clMessageView = clMessageView;
    this.dialogButtonDivider = dialogButtonDivider;
    this.dialogButtonLeft = dialogButtonLeft;
    this.dialogButtonRight = dialogButtonRight;
    this.dialogContent = dialogContent;
    this.dialogTitle = dialogTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaDialogBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; any attachment is done explicitly just below.
    View root = inflater.inflate(R.layout.ca_dialog_bottom_sheet, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaDialogBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException, not with the missing-view message.
      CoordinatorLayout bottomSheetLayout = (CoordinatorLayout) rootView;

      // Each lookup overwrites id before searching, so after a break id names exactly the view
      // that was null.
      id = R.id.cl_message_view;
      ConstraintLayout clMessageView = ViewBindings.findChildViewById(rootView, id);
      if (clMessageView == null) {
        break missingId;
      }

      id = R.id.dialog_button_divider;
      View dialogButtonDivider = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonDivider == null) {
        break missingId;
      }

      id = R.id.dialog_button_left;
      MaterialButton dialogButtonLeft = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonLeft == null) {
        break missingId;
      }

      id = R.id.dialog_button_right;
      MaterialButton dialogButtonRight = ViewBindings.findChildViewById(rootView, id);
      if (dialogButtonRight == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      TextView dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bottomSheetLayout.
      return new CaDialogBottomSheetBinding((CoordinatorLayout) rootView, bottomSheetLayout,
          clMessageView, dialogButtonDivider, dialogButtonLeft, dialogButtonRight, dialogContent,
          dialogTitle);
    }
    // For example, if dialog_button_right is missing, the lookups from cl_message_view through
    // dialog_button_left succeed and the message names dialog_button_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
