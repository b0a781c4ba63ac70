/*
 * Binds the wishlist screen's layout to typed fields: the list, the action button, the content and
 * empty-state containers and three text views. inflate makes the tree without attaching it, adds
 * it to the given parent when asked, and passes it to bind. bind checks seven children by ID in
 * turn and throws on the first missing one, naming it. coordinatorLayout is never looked up among
 * the children: it is the root itself, so it and getRoot return the same view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityWishlistBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the same view as rootView. bind sets it from the root rather than finding it among the
   * root's children.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView rvWishlist;

  @NonNull
  public final CAButton wishlistAction;

  @NonNull
  public final LinearLayout wishlistContent;

  @NonNull
  public final LinearLayout wishlistEmpty;

  @NonNull
  public final TextView wishlistQuantityFound;

  @NonNull
  public final TextView wishlistSubitle;

  @NonNull
  public final TextView wishlistTitle;

  private ActivityWishlistBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorLayout, @NonNull RecyclerView rvWishlist, @NonNull CAButton wishlistAction, @NonNull LinearLayout wishlistContent, @NonNull LinearLayout wishlistEmpty, @NonNull TextView wishlistQuantityFound, @NonNull TextView wishlistSubitle, @NonNull TextView wishlistTitle) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.rvWishlist = rvWishlist;
    this.wishlistAction = wishlistAction;
    this.wishlistContent = wishlistContent;
    this.wishlistEmpty = wishlistEmpty;
    this.wishlistQuantityFound = wishlistQuantityFound;
    this.wishlistSubitle = wishlistSubitle;
    this.wishlistTitle = wishlistTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created without layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the inflated root, which bind needs.
    // Attaching to the parent is done by hand below.
    View root = inflater.inflate(R.layout.activity_wishlist, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWishlistBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so when a break happens it holds the ID that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the first one checked is the
      // one reported.
      id = R.id.rvWishlist;
      RecyclerView rvWishlist = ViewBindings.findChildViewById(rootView, id);
      if (rvWishlist == null) {
        break missingId;
      }
      id = R.id.wishlistAction;
      CAButton wishlistAction = ViewBindings.findChildViewById(rootView, id);
      if (wishlistAction == null) {
        break missingId;
      }
      id = R.id.wishlistContent;
      LinearLayout wishlistContent = ViewBindings.findChildViewById(rootView, id);
      if (wishlistContent == null) {
        break missingId;
      }
      id = R.id.wishlistEmpty;
      LinearLayout wishlistEmpty = ViewBindings.findChildViewById(rootView, id);
      if (wishlistEmpty == null) {
        break missingId;
      }
      id = R.id.wishlistQuantityFound;
      TextView wishlistQuantityFound = ViewBindings.findChildViewById(rootView, id);
      if (wishlistQuantityFound == null) {
        break missingId;
      }
      id = R.id.wishlistSubitle;
      TextView wishlistSubitle = ViewBindings.findChildViewById(rootView, id);
      if (wishlistSubitle == null) {
        break missingId;
      }
      id = R.id.wishlistTitle;
      TextView wishlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (wishlistTitle == null) {
        break missingId;
      }
      // Both of the first two constructor arguments are this same root. A root of any type other
      // than CoordinatorLayout throws ClassCastException at the cast.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
      return new ActivityWishlistBinding((CoordinatorLayout) rootView, coordinatorLayout, rvWishlist, wishlistAction, wishlistContent, wishlistEmpty, wishlistQuantityFound, wishlistSubitle, wishlistTitle);
    }
    // getResourceName gives the package:type/name form of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
