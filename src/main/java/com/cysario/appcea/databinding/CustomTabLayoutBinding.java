/*
 * Holds references to the views of the custom_tab_layout layout, a LinearLayout root containing a
 * Material TabLayout. The two inflate methods end in bind, which checks the single required child
 * and throws if it is missing, so the fields are non-null once an instance exists.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class CustomTabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSquare;

  @NonNull
  public final TabLayout tlTabLayout;

  private CustomTabLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llSquare,
      @NonNull TabLayout tlTabLayout) {
    this.rootView = rootView;
    this.llSquare = llSquare;
    this.tlTabLayout = tlTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching happens just below when
    // requested.
    View root = inflater.inflate(R.layout.custom_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // The root itself serves as llSquare; the cast throws ClassCastException if the layout's
      // root is not a LinearLayout.
      LinearLayout llSquare = (LinearLayout) rootView;

      id = R.id.tlTabLayout;
      TabLayout tlTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tlTabLayout == null) {
        break missingId;
      }

      return new CustomTabLayoutBinding((LinearLayout) rootView, llSquare, tlTabLayout);
    }
    // Reached only by a break, so id is R.id.tlTabLayout, the sole lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
