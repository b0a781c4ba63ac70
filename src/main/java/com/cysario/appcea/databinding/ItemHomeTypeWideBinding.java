/*
 * Binds item_home_type_wide, whose LinearLayout root must contain an AppCompatTextView title.
 * inflate creates the view tree, optionally attaches it and passes it to bind. bind returns a
 * binding once the title is found and throws NullPointerException naming its ID otherwise.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemHomeTypeWideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView typeWideTitle;

  private ItemHomeTypeWideBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView typeWideTitle) {
    this.rootView = rootView;
    this.typeWideTitle = typeWideTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeWideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeWideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached by addView, once, when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_type_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeWideBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.type_wide_title;
      // As the only required child, a missing title is the sole route to the throw, so
      // type_wide_title is always the reported ID.
      AppCompatTextView typeWideTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeWideTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemHomeTypeWideBinding((LinearLayout) rootView, typeWideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
