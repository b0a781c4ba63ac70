/*
 * Binds the single tvColorGroup view of the view_color_group layout, which is inflated straight
 * into a required parent instead of into a root of its own.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ViewColorGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView tvColorGroup;

  private ViewColorGroupBinding(@NonNull View rootView, @NonNull AppCompatTextView tvColorGroup) {
    this.rootView = rootView;
    this.tvColorGroup = tvColorGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewColorGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and is not enforced at run time, so this check makes a null
    // parent fail here with the message "parent" rather than inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind then searches
    // parent itself, so getRoot returns the caller's container, not a view created by this layout.
    inflater.inflate(R.layout.view_color_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewColorGroupBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.tvColorGroup;
      AppCompatTextView tvColorGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvColorGroup == null) {
        break missingId;
      }

      // No cast here: rootView is kept as a plain View, so bind accepts any root that contains
      // tvColorGroup.
      return new ViewColorGroupBinding(rootView, tvColorGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
