/*
 * Binds the fragment_qrcode_map layout to three typed child views. inflate creates the tree and
 * calls bind, which looks up img_location, rv_map and tv_search in that order and throws, naming
 * the first one absent. Unlike the other bindings, no field reuses the root, which is reached only
 * through getRoot().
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentQrcodeMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three public fields are set only in the private constructor and cannot be null once bind
   * returns.
   */
  @NonNull
  public final ImageView imgLocation;

  @NonNull
  public final RecyclerView rvMap;

  @NonNull
  public final TextView tvSearch;

  private FragmentQrcodeMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgLocation, @NonNull RecyclerView rvMap, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.imgLocation = imgLocation;
    this.rvMap = rvMap;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the layout root as the result by passing attachToRoot false, then attaches it only
    // when asked; that step needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qrcode_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts the root to ConstraintLayout, so any other root type throws ClassCastException.
   */
  @NonNull
  public static FragmentQrcodeMapBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Recording id before the search means a break leaves it pointing at the missing view; if
      // rv_map is absent, id is R.id.rv_map when the block ends.
      id = R.id.img_location;
      ImageView imgLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.rv_map;
      RecyclerView rvMap = ViewBindings.findChildViewById(rootView, id);
      if (rvMap == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all three lookups returned a view.
      return new FragmentQrcodeMapBinding((ConstraintLayout) rootView, imgLocation, rvMap,
          tvSearch);
    }
    // Converts the recorded id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
