/*
 * Wraps the item_auto_complete layout, whose root is itself an AppCompatTextView, so bind needs no
 * child lookups. It just casts the root and stores it twice, once as the root and once as
 * textViewAutoComplete.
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

public final class ItemAutoCompleteBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView textViewAutoComplete;

  private ItemAutoCompleteBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView textViewAutoComplete) {
    this.rootView = rootView;
    this.textViewAutoComplete = textViewAutoComplete;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAutoCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_auto_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAutoCompleteBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail with a message naming the parameter, even though
    // the annotation already declares it non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same object, and a root of any other type throws
    // ClassCastException.
    AppCompatTextView textViewAutoComplete = (AppCompatTextView) rootView;

    return new ItemAutoCompleteBinding((AppCompatTextView) rootView, textViewAutoComplete);
  }
}
