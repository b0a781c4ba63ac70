/*
 * Binds the filter footer layout, whose root is itself a single AppCompatTextView with no children
 * to look up. inflate creates that view and bind casts it, so the root and
 * layFilterItemGroupTvTitle are the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;

public final class LayoutFilterItemFooterBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView layFilterItemGroupTvTitle;

  private LayoutFilterItemFooterBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView layFilterItemGroupTvTitle) {
    this.rootView = rootView;
    this.layFilterItemGroupTvTitle = layFilterItemGroupTvTitle;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterItemFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_filter_item_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterItemFooterBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at run time, so this test turns a null argument into a
    // NullPointerException with message "rootView". Without it, the casts would accept null and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type makes this cast throw ClassCastException.
    AppCompatTextView layFilterItemGroupTvTitle = (AppCompatTextView) rootView;

    return new LayoutFilterItemFooterBinding((AppCompatTextView) rootView,
        layFilterItemGroupTvTitle);
  }
}
