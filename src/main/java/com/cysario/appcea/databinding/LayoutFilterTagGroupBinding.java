/*
 * Binds the filter tag group layout, which consists only of a RecyclerView root. No child lookup
 * is needed: bind casts the root once and exposes it through both getRoot and
 * layFilterTagGroupRvGroup, so the two are the same instance.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class LayoutFilterTagGroupBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView layFilterTagGroupRvGroup;

  private LayoutFilterTagGroupBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView layFilterTagGroupRvGroup) {
    this.rootView = rootView;
    this.layFilterTagGroupRvGroup = layFilterTagGroupRvGroup;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterTagGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterTagGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_tag_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterTagGroupBinding bind(@NonNull View rootView) {
    // Annotations are not enforced, so a null view is rejected here with message "rootView" rather
    // than yielding a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the view is not a RecyclerView.
    RecyclerView layFilterTagGroupRvGroup = (RecyclerView) rootView;

    return new LayoutFilterTagGroupBinding((RecyclerView) rootView, layFilterTagGroupRvGroup);
  }
}
