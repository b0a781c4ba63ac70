/*
 * Binds the size selection bottom sheet: a ConstraintLayout root with two action buttons, a close
 * image, a RecyclerView and three material text views. Each inflate overload ends in bind, which
 * looks up the seven children in declaration order and keeps the current id so that a failure can
 * name it. The root is cast and the binding built only after every lookup succeeds. The fields are
 * final, so a binding never changes which views it points at.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;

/** A view binding class for the view of bottom_sheet_select_size.xml. */
public final class BottomSheetSelectSizeBinding implements ViewBinding {
  /**
   * getRoot() returns this field, which holds the view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddToBag;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonFinishBuy;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textViewHeader;

  @NonNull
  public final MaterialTextView textViewSelectedSize;

  @NonNull
  public final MaterialTextView textViewSize;

  /**
   * The constructor is private, so every instance goes through bind and its null checks.
   */
  private BottomSheetSelectSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddToBag, @NonNull AppCompatImageView buttonClose,
      @NonNull MaterialButton buttonFinishBuy, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView textViewHeader,
      @NonNull MaterialTextView textViewSelectedSize, @NonNull MaterialTextView textViewSize) {
    this.rootView = rootView;
    this.buttonAddToBag = buttonAddToBag;
    this.buttonClose = buttonClose;
    this.buttonFinishBuy = buttonFinishBuy;
    this.recyclerView = recyclerView;
    this.textViewHeader = textViewHeader;
    this.textViewSelectedSize = textViewSelectedSize;
    this.textViewSize = textViewSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSelectSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSelectSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, while a given parent still provides layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_select_size, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSelectSizeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // The labeled block gives an early exit: break jumps to the throw after the block and skips
    // the return.
    missingId: {
      id = R.id.buttonAddToBag;
      MaterialButton buttonAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToBag == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      // The lookup order decides which id is reported; if both buttonFinishBuy and textViewSize
      // are missing, the message names buttonFinishBuy.
      id = R.id.buttonFinishBuy;
      MaterialButton buttonFinishBuy = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinishBuy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      MaterialTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewSelectedSize;
      MaterialTextView textViewSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectedSize == null) {
        break missingId;
      }

      id = R.id.textViewSize;
      MaterialTextView textViewSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewSize == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new BottomSheetSelectSizeBinding((ConstraintLayout) rootView, buttonAddToBag,
          buttonClose, buttonFinishBuy, recyclerView, textViewHeader, textViewSelectedSize,
          textViewSize);
    }
    // Builds the message from the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
