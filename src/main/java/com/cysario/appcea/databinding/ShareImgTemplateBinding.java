/*
 * Binds the share_img_template layout, a constraint layout holding a placeholder image and a text
 * view, to typed fields. Both inflate overloads end in bind, which checks each required child by
 * id and either returns a complete binding or throws with the resource name of the first missing
 * id. contraintLayout is the root, cast rather than found as a child.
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

public final class ShareImgTemplateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contraintLayout;

  @NonNull
  public final ImageView sharePlaceholderImage;

  @NonNull
  public final TextView textValue;

  private ShareImgTemplateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contraintLayout, @NonNull ImageView sharePlaceholderImage,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.contraintLayout = contraintLayout;
    this.sharePlaceholderImage = sharePlaceholderImage;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareImgTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareImgTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params from parent; the
    // addView below is then the only attach, so the view is never added twice.
    View root = inflater.inflate(R.layout.share_img_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareImgTemplateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // ahead of any missing-view error.
      ConstraintLayout contraintLayout = (ConstraintLayout) rootView;

      id = R.id.share_placeholder_image;
      ImageView sharePlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (sharePlaceholderImage == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ShareImgTemplateBinding((ConstraintLayout) rootView, contraintLayout,
          sharePlaceholderImage, textValue);
    }
    // Reached only through a break, with id naming the failed lookup: R.id.textValue if the image
    // was found but the text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
