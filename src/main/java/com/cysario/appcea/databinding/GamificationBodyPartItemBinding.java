/*
 * Binds the gamification_body_part_item layout, rooted at a ConstraintLayout, to a name text, an
 * image holder, a constraint Group and three images. inflate creates the tree and passes its root
 * to bind. bind looks up the six children in declaration order and builds the binding only when
 * all are present. The first absent ID ends the search and is reported by resource name in a
 * NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationBodyPartItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyPartName;

  @NonNull
  public final ConstraintLayout clImageHolder;

  /**
   * A ConstraintLayout Group: setting its visibility applies that visibility to every view the
   * Group references.
   */
  @NonNull
  public final Group gpBkgd;

  @NonNull
  public final ImageView imvMore;

  @NonNull
  public final ImageView imvMoreBackground;

  @NonNull
  public final ImageView imvProduct;

  /**
   * Private; instances come only from bind, once all six views have been found.
   */
  private GamificationBodyPartItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bodyPartName, @NonNull ConstraintLayout clImageHolder, @NonNull Group gpBkgd,
      @NonNull ImageView imvMore, @NonNull ImageView imvMoreBackground,
      @NonNull ImageView imvProduct) {
    this.rootView = rootView;
    this.bodyPartName = bodyPartName;
    this.clImageHolder = clImageHolder;
    this.gpBkgd = gpBkgd;
    this.imvMore = imvMore;
    this.imvMoreBackground = imvMoreBackground;
    this.imvProduct = imvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationBodyPartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationBodyPartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens afterwards, so bind gets the
    // item's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.gamification_body_part_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationBodyPartItemBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.bodyPartName;
      TextView bodyPartName = ViewBindings.findChildViewById(rootView, id);
      if (bodyPartName == null) {
        break missingId;
      }

      id = R.id.clImageHolder;
      ConstraintLayout clImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (clImageHolder == null) {
        break missingId;
      }

      // Example: if gpBkgd is absent, id equals R.id.gpBkgd at the break, the three image lookups
      // below never run, and the message names gpBkgd.
      id = R.id.gpBkgd;
      Group gpBkgd = ViewBindings.findChildViewById(rootView, id);
      if (gpBkgd == null) {
        break missingId;
      }

      id = R.id.imvMore;
      ImageView imvMore = ViewBindings.findChildViewById(rootView, id);
      if (imvMore == null) {
        break missingId;
      }

      id = R.id.imvMoreBackground;
      ImageView imvMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (imvMoreBackground == null) {
        break missingId;
      }

      id = R.id.imvProduct;
      ImageView imvProduct = ViewBindings.findChildViewById(rootView, id);
      if (imvProduct == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new GamificationBodyPartItemBinding((ConstraintLayout) rootView, bodyPartName,
          clImageHolder, gpBkgd, imvMore, imvMoreBackground, imvProduct);
    }
    // Reached only through a break, so id is always one of the six looked-up IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
