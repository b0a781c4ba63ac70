/*
 * Binds content_main_activity_new: a CoordinatorLayout root holding a CounterFab, from the
 * com.andremion.counterfab library, under fab_bag. bind looks up fab_bag and then uses the root
 * itself as hostContainer, so getRoot and hostContainer return the same object. inflate follows
 * the same path as the other bindings here: inflate without attaching, then an optional addView,
 * then bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.andremion.counterfab.CounterFab;
import com.cysario.appcea.R;

public final class ContentMainActivityNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The view under fab_bag must be a CounterFab or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final CounterFab fabBag;

  @NonNull
  public final CoordinatorLayout hostContainer;

  private ContentMainActivityNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CounterFab fabBag, @NonNull CoordinatorLayout hostContainer) {
    this.rootView = rootView;
    this.fabBag = fabBag;
    this.hostContainer = hostContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false. Attaching, if requested, is done by the addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.content_main_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainActivityNewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.fab_bag;
      CounterFab fabBag = ViewBindings.findChildViewById(rootView, id);
      if (fabBag == null) {
        break missingId;
      }

      // The root is reused rather than looked up, because the id search runs over its children
      // only. A root that is not a CoordinatorLayout fails here after fab_bag was found.
      CoordinatorLayout hostContainer = (CoordinatorLayout) rootView;

      return new ContentMainActivityNewBinding((CoordinatorLayout) rootView, fabBag,
          hostContainer);
    }
    // Only fab_bag is looked up, so a failure always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
