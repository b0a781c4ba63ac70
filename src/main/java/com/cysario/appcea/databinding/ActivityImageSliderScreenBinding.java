/*
 * Binds the activity_image_slider_screen layout, whose ConstraintLayout root holds four required
 * children: an ExtendedViewPager, a LinearLayout, a Toolbar and a plain View. Callers either
 * inflate through one of the two overloads or hand an already inflated root to bind. Every route
 * builds the object in bind, so no instance exists with a missing child. If a child is absent,
 * bind throws a NullPointerException carrying that id's resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.util.ExtendedViewPager;

public final class ActivityImageSliderScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedViewPager container;

  @NonNull
  public final LinearLayout layoutDots;

  @NonNull
  public final Toolbar toolbarfullscreen;

  @NonNull
  public final View view;

  private ActivityImageSliderScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedViewPager container, @NonNull LinearLayout layoutDots,
      @NonNull Toolbar toolbarfullscreen, @NonNull View view) {
    this.rootView = rootView;
    this.container = container;
    this.layoutDots = layoutDots;
    this.toolbarfullscreen = toolbarfullscreen;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSliderScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSliderScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; attachment, if asked for, happens only through addView.
    View root = inflater.inflate(R.layout.activity_image_slider_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSliderScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order container, layoutDots, toolbarfullscreen, view. If both container
      // and view are missing, only container is reported, because bind stops at the first break.
      id = R.id.container;
      ExtendedViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layoutDots;
      LinearLayout layoutDots = ViewBindings.findChildViewById(rootView, id);
      if (layoutDots == null) {
        break missingId;
      }

      id = R.id.toolbarfullscreen;
      Toolbar toolbarfullscreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarfullscreen == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityImageSliderScreenBinding((ConstraintLayout) rootView, container,
          layoutDots, toolbarfullscreen, view);
    }
    // Reached only by a break, so id is always the one that failed; getResourceName turns it into
    // a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
