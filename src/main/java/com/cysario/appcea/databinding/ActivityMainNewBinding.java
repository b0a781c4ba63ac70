/*
 * Binds the main drawer layout. The drawer root holds a nested app-bar binding for the included
 * container and a navigation view. inflate inflates the layout and passes its root to bind. bind
 * resolves the container, wraps it in its own binding, reuses the root as the drawer, and then
 * resolves the navigation view. A missing view stops bind with an exception that names it.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.cysario.appcea.R;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarMainActivityNewBinding container;

  @NonNull
  public final DrawerLayout drawerLayoutNew;

  @NonNull
  public final NavigationView navViewNew;

  private ActivityMainNewBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarMainActivityNewBinding container, @NonNull DrawerLayout drawerLayoutNew,
      @NonNull NavigationView navViewNew) {
    this.rootView = rootView;
    this.container = container;
    this.drawerLayoutNew = drawerLayoutNew;
    this.navViewNew = navViewNew;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // Built before nav_view_new is looked up, so any exception from this nested bind comes ahead
      // of that check.
      AppBarMainActivityNewBinding binding_container = AppBarMainActivityNewBinding.bind(container);

      // The drawer is the root itself, so it is not looked up and cannot be reported missing.
      // findChildViewById would not match the root anyway.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view_new;
      NavigationView navViewNew = ViewBindings.findChildViewById(rootView, id);
      if (navViewNew == null) {
        break missingId;
      }

      return new ActivityMainNewBinding((DrawerLayout) rootView, binding_container, drawerLayout,
          navViewNew);
    }
    // Reports whichever of the two looked-up ids failed, either container or nav_view_new, by its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
