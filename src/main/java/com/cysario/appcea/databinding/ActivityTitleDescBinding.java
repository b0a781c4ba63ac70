/*
 * Binds a layout with a NestedScrollView root and two required TextViews, tvTitleDescDesc and
 * tvTitleDescTitle. Both inflate overloads end in bind, which resolves the description first and
 * the title second. It then either constructs the holder or throws a NullPointerException carrying
 * the resource name of the first id it failed to find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityTitleDescBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView tvTitleDescDesc;

  @NonNull
  public final TextView tvTitleDescTitle;

  private ActivityTitleDescBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView tvTitleDescDesc, @NonNull TextView tvTitleDescTitle) {
    this.rootView = rootView;
    this.tvTitleDescDesc = tvTitleDescDesc;
    this.tvTitleDescTitle = tvTitleDescTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with parent used only for layout params; the optional
    // attach comes next, so bind always sees the layout's own root.
    View root = inflater.inflate(R.layout.activity_title_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleDescBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // Because the description is looked up before the title, a layout missing both reports
      // tvTitleDescDesc.
      id = R.id.tvTitleDescDesc;
      TextView tvTitleDescDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescDesc == null) {
        break missingId;
      }

      id = R.id.tvTitleDescTitle;
      TextView tvTitleDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescTitle == null) {
        break missingId;
      }

      // Arguments go description first, then title; both are TextView, so swapping them would
      // still compile but put each view in the wrong field.
      return new ActivityTitleDescBinding((NestedScrollView) rootView, tvTitleDescDesc,
          tvTitleDescTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
