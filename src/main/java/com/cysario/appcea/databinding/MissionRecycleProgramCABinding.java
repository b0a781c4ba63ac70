/*
 * Wraps mission_recycle_program_c_a, whose root is a CoordinatorLayout, unlike the
 * ConstraintLayout roots of the other bindings shown. Inflation passes the new tree to bind. bind
 * finds an image, a LinearLayout and two text views by id, in that order, and throws a
 * NullPointerException naming the first absent id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MissionRecycleProgramCABinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, and getRoot returns that type, so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout ourStoresView;

  @NonNull
  public final TextView primarySubtitle;

  @NonNull
  public final TextView primaryTitle;

  private MissionRecycleProgramCABinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView img,
      @NonNull LinearLayout ourStoresView, @NonNull TextView primarySubtitle,
      @NonNull TextView primaryTitle) {
    this.rootView = rootView;
    this.img = img;
    this.ourStoresView = ourStoresView;
    this.primarySubtitle = primarySubtitle;
    this.primaryTitle = primaryTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRecycleProgramCABinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionRecycleProgramCABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.mission_recycle_program_c_a, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionRecycleProgramCABinding bind(@NonNull View rootView) {
    // On the first missing child, the block is left with its id still in "id".
    int id;
    // For example, if img exists but our_stores_view does not, id still holds R.id.our_stores_view
    // when the block is left, and the text views are never looked up.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.our_stores_view;
      LinearLayout ourStoresView = ViewBindings.findChildViewById(rootView, id);
      if (ourStoresView == null) {
        break missingId;
      }

      id = R.id.primary_subtitle;
      TextView primarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (primarySubtitle == null) {
        break missingId;
      }

      id = R.id.primary_title;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all four children are found, so a wrongly typed
      // root surfaces as ClassCastException only when nothing is missing.
      return new MissionRecycleProgramCABinding((CoordinatorLayout) rootView, img, ourStoresView,
          primarySubtitle, primaryTitle);
    }
    // getResourceName turns the leftover id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
