/*
 * Binds item_showcase_carousel, a FrameLayout root holding a title text view and a nested
 * FrameLayout. inflate builds the tree, attaching it only on request, and bind looks up both
 * children by id. bind returns a holder with final references, or throws a NullPointerException
 * naming the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemShowcaseCarouselBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView txtCarouselTitle;

  /**
   * Typed FrameLayout, so the view_carousel_activebar element must be a FrameLayout or subclass,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout viewCarouselActivebar;

  private ItemShowcaseCarouselBinding(@NonNull FrameLayout rootView,
      @NonNull TextView txtCarouselTitle, @NonNull FrameLayout viewCarouselActivebar) {
    this.rootView = rootView;
    this.txtCarouselTitle = txtCarouselTitle;
    this.viewCarouselActivebar = viewCarouselActivebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_showcase_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseCarouselBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The title is looked up first; if it is missing, view_carousel_activebar is not searched
      // and the message names txt_carousel_title.
      id = R.id.txt_carousel_title;
      TextView txtCarouselTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtCarouselTitle == null) {
        break missingId;
      }

      id = R.id.view_carousel_activebar;
      FrameLayout viewCarouselActivebar = ViewBindings.findChildViewById(rootView, id);
      if (viewCarouselActivebar == null) {
        break missingId;
      }

      return new ItemShowcaseCarouselBinding((FrameLayout) rootView, txtCarouselTitle,
          viewCarouselActivebar);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
