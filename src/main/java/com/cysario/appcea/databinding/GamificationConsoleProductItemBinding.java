/*
 * Connects the gamification_console_product_item layout to typed fields. inflate builds the view
 * tree and passes its root to bind. bind looks up an image view and a text view by id under that
 * root and stores them, with the root, in an immutable instance. Callers get the top view through
 * getRoot and reach the two children through the public fields without further lookups. bind stops
 * with an exception naming the first id it could not find.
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

public final class GamificationConsoleProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productImageView;

  @NonNull
  public final TextView productName;

  /**
   * Private, so every instance comes from bind, which has already checked that none of the views
   * is null.
   */
  private GamificationConsoleProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productImageView, @NonNull TextView productName) {
    this.rootView = rootView;
    this.productImageView = productImageView;
    this.productName = productName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationConsoleProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationConsoleProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params for the root,
    // and it keeps the returned view the layout root rather than the parent. Attaching is then
    // done by hand, so the binding returned is the same either way.
    View root = inflater.inflate(R.layout.gamification_console_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationConsoleProductItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.productImageView;
      ImageView productImageView = ViewBindings.findChildViewById(rootView, id);
      if (productImageView == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, so that
      // case never reaches the missing-view message.
      return new GamificationConsoleProductItemBinding((ConstraintLayout) rootView,
          productImageView, productName);
    }
    // Reached only by a break, with id still holding the lookup that failed; getResourceName turns
    // it into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
