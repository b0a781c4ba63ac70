/*
 * Gives typed access to the find-store filter layout: the btnSearch TextView, the elStore
 * expandable list and a CoordinatorLayout, all under a RelativeLayout root. inflate creates
 * R.layout.activity_find_store_filter and hands it to bind, or bind is called on a tree inflated
 * elsewhere. Construction succeeds only when all three ids resolve; otherwise bind throws a
 * NullPointerException carrying the first unresolved id's resource name.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityFindStoreFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ExpandableListView elStore;

  @NonNull
  public final CoordinatorLayout snackbarMessage;

  private ActivityFindStoreFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSearch, @NonNull ExpandableListView elStore,
      @NonNull CoordinatorLayout snackbarMessage) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.elStore = elStore;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindStoreFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attaching off, so the returned root
    // has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindStoreFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the layout root as the return value; the optional
    // addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_find_store_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindStoreFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are tried as btnSearch, elStore, snackbarMessage; the first null result breaks out with
    // id still set, so the message names that one view and later ones are never searched.
    missingId: {
      id = R.id.btnSearch;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.elStore;
      ExpandableListView elStore = ViewBindings.findChildViewById(rootView, id);
      if (elStore == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      CoordinatorLayout snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      // Casting to RelativeLayout matches the field type; a root of another class passed to bind
      // throws ClassCastException here.
      return new ActivityFindStoreFilterBinding((RelativeLayout) rootView, btnSearch, elStore,
          snackbarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
