/*
 * Binds the full-screen layout, exposing its tab layout, toolbar and the ExtendedViewPager from
 * the app's util package. inflate creates R.layout.activity_full_screen and passes the tree to
 * bind. bind looks up three ids in order and constructs the instance only if all exist under a
 * ConstraintLayout root; otherwise it throws a NullPointerException naming the missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;
import com.cysario.appcea.util.ExtendedViewPager;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayoutDot;

  @NonNull
  public final Toolbar toolbarfullscreen;

  @NonNull
  public final ExtendedViewPager viewPager;

  private ActivityFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayoutDot, @NonNull Toolbar toolbarfullscreen,
      @NonNull ExtendedViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayoutDot = tabLayoutDot;
    this.toolbarfullscreen = toolbarfullscreen;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false returns the layout root; the attach step below runs only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is tabLayoutDot, toolbarfullscreen, viewPager; if the tab layout is missing,
    // the other two are never searched.
    missingId: {
      id = R.id.tabLayoutDot;
      TabLayout tabLayoutDot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutDot == null) {
        break missingId;
      }

      id = R.id.toolbarfullscreen;
      Toolbar toolbarfullscreen = ViewBindings.findChildViewById(rootView, id);
      if (toolbarfullscreen == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The generic result is cast to ExtendedViewPager on assignment, so the view at this id must
      // be that class or a subclass, otherwise ClassCastException is thrown here.
      ExtendedViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind cannot accept a tree whose top element is
      // another type.
      return new ActivityFullScreenBinding((ConstraintLayout) rootView, tabLayoutDot,
          toolbarfullscreen, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
