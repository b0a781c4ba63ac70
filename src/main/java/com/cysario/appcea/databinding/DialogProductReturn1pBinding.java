/*
 * Gives typed access to the views of the dialog_product_return_1p layout: a ConstraintLayout root
 * with an AppCompatImageView close control and seven TextViews. inflate builds the tree, and bind
 * resolves the eight children by id in a fixed order. It builds the binding only when every one is
 * found; the first missing id stops the search and is reported in a NullPointerException.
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
 * Created only through bind, since the constructor is private; each public field is final and
 * non-null once built.
 */
public final class DialogProductReturn1pBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final TextView textDescription1;

  @NonNull
  public final TextView textDescription2;

  @NonNull
  public final TextView textDescription3;

  @NonNull
  public final TextView textDescription5;

  @NonNull
  public final TextView textPoint1;

  @NonNull
  public final TextView textPoint2;

  @NonNull
  public final TextView textTitle;

  private DialogProductReturn1pBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView buttonClose, @NonNull TextView textDescription1,
      @NonNull TextView textDescription2, @NonNull TextView textDescription3,
      @NonNull TextView textDescription5, @NonNull TextView textPoint1,
      @NonNull TextView textPoint2, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonClose = buttonClose;
    this.textDescription1 = textDescription1;
    this.textDescription2 = textDescription2;
    this.textDescription3 = textDescription3;
    this.textDescription5 = textDescription5;
    this.textPoint1 = textPoint1;
    this.textPoint2 = textPoint2;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductReturn1pBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if any, only supplies layout params during inflation. The root is added to it
   * afterwards when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static DialogProductReturn1pBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_product_return_1p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductReturn1pBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the order below, so when several views are absent only the first of them
    // appears in the error.
    missingId: {
      id = R.id.button_close;
      // findChildViewById searches the root's descendants, so these ids only need to be unique
      // within this layout's tree.
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.text_description1;
      TextView textDescription1 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription1 == null) {
        break missingId;
      }

      id = R.id.text_description2;
      TextView textDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.text_description3;
      TextView textDescription3 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription3 == null) {
        break missingId;
      }

      id = R.id.text_description5;
      TextView textDescription5 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription5 == null) {
        break missingId;
      }

      id = R.id.text_point1;
      TextView textPoint1 = ViewBindings.findChildViewById(rootView, id);
      if (textPoint1 == null) {
        break missingId;
      }

      id = R.id.text_point2;
      TextView textPoint2 = ViewBindings.findChildViewById(rootView, id);
      if (textPoint2 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires a ConstraintLayout
      // root, otherwise it throws ClassCastException.
      return new DialogProductReturn1pBinding((ConstraintLayout) rootView, buttonClose,
          textDescription1, textDescription2, textDescription3, textDescription5, textPoint1,
          textPoint2, textTitle);
    }
    // Example: if text_point1 and text_title are both absent, the five earlier lookups succeed and
    // the sixth breaks out with id set to R.id.text_point1, so only that name reaches the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
