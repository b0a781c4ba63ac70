/*
 * Binds the item_brand_selection_quizz layout, giving typed access to its ConstraintLayout root
 * and four children: a check icon, an inner container, a brand image and a text label. inflate
 * builds the tree and hands it to bind. bind finds each child by id beneath the root and returns a
 * binding only when all four exist; otherwise it throws, naming the first id not found. The fields
 * are final and assigned once in the private constructor, so a binding always matches a single
 * inflated tree.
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

public final class ItemBrandSelectionQuizzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandCheckIcon;

  @NonNull
  public final ConstraintLayout brandContainer;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final TextView brandText;

  private ItemBrandSelectionQuizzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandCheckIcon, @NonNull ConstraintLayout brandContainer,
      @NonNull ImageView brandImage, @NonNull TextView brandText) {
    this.rootView = rootView;
    this.brandCheckIcon = brandCheckIcon;
    this.brandContainer = brandContainer;
    this.brandImage = brandImage;
    this.brandText = brandText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandSelectionQuizzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrandSelectionQuizzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root get layout params for that parent
    // type. The optional addView follows, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_brand_selection_quizz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandSelectionQuizzBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The search order is check icon, container, image, text, so if only brand_image and
    // brand_text were absent, the message names brand_image.
    missingId: {
      id = R.id.brand_check_icon;
      ImageView brandCheckIcon = ViewBindings.findChildViewById(rootView, id);
      if (brandCheckIcon == null) {
        break missingId;
      }

      id = R.id.brand_container;
      ConstraintLayout brandContainer = ViewBindings.findChildViewById(rootView, id);
      if (brandContainer == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brand_text;
      TextView brandText = ViewBindings.findChildViewById(rootView, id);
      if (brandText == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout's top
      // element is of another type.
      return new ItemBrandSelectionQuizzBinding((ConstraintLayout) rootView, brandCheckIcon,
          brandContainer, brandImage, brandText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
