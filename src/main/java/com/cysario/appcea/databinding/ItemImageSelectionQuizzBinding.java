/*
 * Binds the image-choice quiz item layout to typed references for its image, check icon, inner
 * container and label. Each inflate call builds the tree from the layout resource and then runs
 * bind, which checks the four ids in a fixed order before building the object. The binding holds
 * only the root and these views. A missing view surfaces at bind time as an exception that names
 * the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemImageSelectionQuizzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageCheckIcon;

  @NonNull
  public final ConstraintLayout imageContainer;

  @NonNull
  public final TextView imageLabel;

  private ItemImageSelectionQuizzBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageCheckIcon, @NonNull ConstraintLayout imageContainer,
      @NonNull TextView imageLabel) {
    this.rootView = rootView;
    this.image = image;
    this.imageCheckIcon = imageCheckIcon;
    this.imageContainer = imageContainer;
    this.imageLabel = imageLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSelectionQuizzBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSelectionQuizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only shapes layout parameters; the
    // explicit addView below does any attaching.
    View root = inflater.inflate(R.layout.item_image_selection_quizz, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSelectionQuizzBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The checks run in this order, so when several ids are absent the error names the earliest
      // one, image first.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_check_icon;
      ImageView imageCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageCheckIcon == null) {
        break missingId;
      }

      id = R.id.image_container;
      ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.image_label;
      TextView imageLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageLabel == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, which is a separate view from imageContainer, or the
      // cast throws ClassCastException.
      return new ItemImageSelectionQuizzBinding((ConstraintLayout) rootView, image, imageCheckIcon,
          imageContainer, imageLabel);
    }
    // This line is reached only through a break, so id still holds the id that failed; if
    // image_label is missing, id is R.id.image_label and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
