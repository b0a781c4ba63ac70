/*
 * Holds the two child views of a small layout with a LinearLayout root; inflate builds the tree
 * unattached and bind finds both views by id before the constructor stores them.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityCartItensBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvCartItens;

  @NonNull
  public final TextView tvCartItensTitle;

  /**
   * Private, so instances come only from bind, after both lookups succeed.
   */
  private ActivityCartItensBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvCartItens, @NonNull TextView tvCartItensTitle) {
    this.rootView = rootView;
    this.rvCartItens = rvCartItens;
    this.tvCartItensTitle = tvCartItensTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartItensBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartItensBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_cart_itens, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups run, in a fixed order. If the RecyclerView is missing, the title is never
   * searched for, and the exception reports the RecyclerView's id.
   */
  @NonNull
  public static ActivityCartItensBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rvCartItens;
      RecyclerView rvCartItens = ViewBindings.findChildViewById(rootView, id);
      if (rvCartItens == null) {
        break missingId;
      }

      id = R.id.tvCartItensTitle;
      TextView tvCartItensTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCartItensTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after both views are found, so a root of another type fails
      // here with ClassCastException.
      return new ActivityCartItensBinding((LinearLayout) rootView, rvCartItens, tvCartItensTitle);
    }
    // Reached only by a break, so id always holds one of the two values set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
