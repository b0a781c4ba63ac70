/*
 * Binds the fragment_find_store_list layout: a RelativeLayout root with a ProgressBar, a
 * RelativeLayout panel, a RecyclerView and a CoordinatorLayout under snackbarMessage. inflate
 * produces the root, and bind resolves the four children by id in field order. It returns a
 * binding only when every child is found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentFindStoreListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final RelativeLayout rlLoading;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final CoordinatorLayout snackbarMessage;

  private FragmentFindStoreListBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar loader, @NonNull RelativeLayout rlLoading,
      @NonNull RecyclerView rvItems, @NonNull CoordinatorLayout snackbarMessage) {
    this.rootView = rootView;
    this.loader = loader;
    this.rlLoading = rlLoading;
    this.rvItems = rvItems;
    this.snackbarMessage = snackbarMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindStoreListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindStoreListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_find_store_list, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindStoreListBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.loader;
      // The search runs below rootView, so the matching id has to be on a descendant. A null
      // result sends control to the error path with loader's id.
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rlLoading;
      RelativeLayout rlLoading = ViewBindings.findChildViewById(rootView, id);
      if (rlLoading == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.snackbarMessage;
      CoordinatorLayout snackbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (snackbarMessage == null) {
        break missingId;
      }

      // The RelativeLayout cast is unchecked until here; a root of another class makes bind throw
      // ClassCastException after all lookups succeed.
      return new FragmentFindStoreListBinding((RelativeLayout) rootView, loader, rlLoading, rvItems,
          snackbarMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With loader present but rvItems absent, id is R.id.rvItems and the message carries its
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
