/*
 * Binds the return-information item layout: a ConstraintLayout root with a divider, an icon, and
 * title and description text views. bind finds the children by id, stops at the first absent one
 * and throws with its resource name. Otherwise it returns a binding whose frameReturn field is the
 * root view itself, so getRoot and frameReturn refer to the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * A view binding for a {@link View} of layout/item_pdp_return.xml.
 */
public final class ItemPdpReturnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as the private root; bind sets it by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout frameReturn;

  @NonNull
  public final AppCompatImageView imageViewReturn;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewTitle;

  private ItemPdpReturnBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout frameReturn, @NonNull AppCompatImageView imageViewReturn,
      @NonNull TextView textViewDescription, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.frameReturn = frameReturn;
    this.imageViewReturn = imageViewReturn;
    this.textViewDescription = textViewDescription;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation; a true attachToParent requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_pdp_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpReturnBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Taken from the root directly, so this step never breaks out of the block; a root that is
      // not a ConstraintLayout throws ClassCastException here, before imageViewReturn is searched.
      ConstraintLayout frameReturn = (ConstraintLayout) rootView;

      id = R.id.imageViewReturn;
      AppCompatImageView imageViewReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageViewReturn == null) {
        break missingId;
      }

      // Example: with divider and imageViewReturn present but textViewDescription absent, id is
      // R.id.textViewDescription when the block is left, and textViewTitle is not searched.
      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new ItemPdpReturnBinding((ConstraintLayout) rootView, divider, frameReturn,
          imageViewReturn, textViewDescription, textViewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
