/*
 * Binds a layout whose root is itself a TextView, so there are no children to search. bind checks
 * the view for null and casts it, storing the same object both as the private root and as
 * textViewTitle.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

/**
 * A view binding for a {@link View} of layout/item_pdp_recommendation_header.xml.
 */
public final class ItemPdpRecommendationHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewTitle;

  private ItemPdpRecommendationHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpRecommendationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdp_recommendation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpRecommendationHeaderBinding bind(@NonNull View rootView) {
    // An explicit null guard that throws NullPointerException with the message rootView before any
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same view; a root that is not a TextView throws ClassCastException
    // here.
    return new ItemPdpRecommendationHeaderBinding((TextView) rootView, (TextView) rootView);
  }
}
