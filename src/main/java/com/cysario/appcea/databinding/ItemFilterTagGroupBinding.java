/*
 * Holds typed references to the views of the item_filter_tag_group layout, so callers reach them
 * without repeated lookups. Both inflate overloads end in bind, which is the only caller of the
 * private constructor, so each instance holds a full set of non-null views. bind checks four ids
 * in a fixed order and throws with the resource name of the first one that is absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemFilterTagGroupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to LinearLayout, so any other root
   * type fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemFilterTagShowcase;

  @NonNull
  public final AppCompatImageView imgFilterTagShowcase;

  @NonNull
  public final AppCompatTextView itemFilterTagGroupTvLabel;

  @NonNull
  public final ConstraintLayout rlItemTagShowcase;

  private ItemFilterTagGroupBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemFilterTagShowcase, @NonNull AppCompatImageView imgFilterTagShowcase,
      @NonNull AppCompatTextView itemFilterTagGroupTvLabel,
      @NonNull ConstraintLayout rlItemTagShowcase) {
    this.rootView = rootView;
    this.cvItemFilterTagShowcase = cvItemFilterTagShowcase;
    this.imgFilterTagShowcase = imgFilterTagShowcase;
    this.itemFilterTagGroupTvLabel = itemFilterTagGroupTvLabel;
    this.rlItemTagShowcase = rlItemTagShowcase;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can derive layout params from it; attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagGroupBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first required view not found.
    int id;
    // Order matters for the message: if the card and image are found but the label is not, id
    // still equals itemFilterTagGroup_tvLabel at the break, and that name is reported.
    missingId: {
      id = R.id.cv_item_filter_tag_showcase;
      CardView cvItemFilterTagShowcase = ViewBindings.findChildViewById(rootView, id);
      if (cvItemFilterTagShowcase == null) {
        break missingId;
      }

      id = R.id.img_filter_tag_showcase;
      // The result takes the type of the assignment, so a view with this id that is not an
      // AppCompatImageView throws ClassCastException instead of the missing-view error.
      AppCompatImageView imgFilterTagShowcase = ViewBindings.findChildViewById(rootView, id);
      if (imgFilterTagShowcase == null) {
        break missingId;
      }

      id = R.id.itemFilterTagGroup_tvLabel;
      AppCompatTextView itemFilterTagGroupTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemFilterTagGroupTvLabel == null) {
        break missingId;
      }

      id = R.id.rl_item_tag_showcase;
      ConstraintLayout rlItemTagShowcase = ViewBindings.findChildViewById(rootView, id);
      if (rlItemTagShowcase == null) {
        break missingId;
      }

      return new ItemFilterTagGroupBinding((LinearLayout) rootView, cvItemFilterTagShowcase,
          imgFilterTagShowcase, itemFilterTagGroupTvLabel, rlItemTagShowcase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
