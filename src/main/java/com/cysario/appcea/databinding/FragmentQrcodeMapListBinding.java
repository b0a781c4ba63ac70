/*
 * Binds the fragment_qrcode_map_list layout to a RecyclerView and a TextView. inflate builds the
 * tree and passes it to bind. bind resolves rv_map and then tv_search, and throws on the first one
 * it cannot find. The root is reachable only through getRoot().
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentQrcodeMapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMap;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so instances come only from bind, after both views are known to be present.
   */
  private FragmentQrcodeMapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMap, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.rvMap = rvMap;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrcodeMapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrcodeMapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent; it is attached only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qrcode_map_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root because of the cast in the return statement.
   */
  @NonNull
  public static FragmentQrcodeMapListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the id that was not found; if
      // only tv_search is absent, the message names tv_search.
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

      return new FragmentQrcodeMapListBinding((ConstraintLayout) rootView, rvMap, tvSearch);
    }
    // Reached only via a break; the id is turned into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
