/*
 * Gives typed access to the placeholder views of the activity_pdp_shimmer layout, whose root is a
 * ShimmerFrameLayout. inflate builds the tree and hands its root to bind; ActivityPdpBinding also
 * calls bind directly on the view it finds with id shimmer. bind resolves twelve children in a
 * fixed order and throws on the first one missing, so an instance always holds all of them.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.cysario.appcea.R;

public final class ActivityPdpShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  /**
   * Typed only as View, so callers get just the View API here; the four block, two button, two
   * divider and image fields are the same.
   */
  @NonNull
  public final View viewBlock1;

  @NonNull
  public final View viewBlock2;

  @NonNull
  public final View viewBlock3;

  @NonNull
  public final View viewBlock4;

  @NonNull
  public final View viewButton1;

  @NonNull
  public final View viewButton2;

  @NonNull
  public final View viewDivider1;

  @NonNull
  public final View viewDivider2;

  @NonNull
  public final View viewImage1;

  @NonNull
  public final TextView viewText1;

  @NonNull
  public final TextView viewText2;

  @NonNull
  public final TextView viewText3;

  private ActivityPdpShimmerBinding(@NonNull ShimmerFrameLayout rootView, @NonNull View viewBlock1,
      @NonNull View viewBlock2, @NonNull View viewBlock3, @NonNull View viewBlock4,
      @NonNull View viewButton1, @NonNull View viewButton2, @NonNull View viewDivider1,
      @NonNull View viewDivider2, @NonNull View viewImage1, @NonNull TextView viewText1,
      @NonNull TextView viewText2, @NonNull TextView viewText3) {
    this.rootView = rootView;
    this.viewBlock1 = viewBlock1;
    this.viewBlock2 = viewBlock2;
    this.viewBlock3 = viewBlock3;
    this.viewBlock4 = viewBlock4;
    this.viewButton1 = viewButton1;
    this.viewButton2 = viewButton2;
    this.viewDivider1 = viewDivider1;
    this.viewDivider2 = viewDivider2;
    this.viewImage1 = viewImage1;
    this.viewText1 = viewText1;
    this.viewText2 = viewText2;
    this.viewText3 = viewText3;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdpShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdpShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; the returned root is this layout's
    // ShimmerFrameLayout, and it is added to parent next only on request.
    View root = inflater.inflate(R.layout.activity_pdp_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdpShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run top to bottom; the first null breaks out with id naming that view, so later ids
    // are never checked.
    missingId: {
      id = R.id.viewBlock1;
      // Searches the descendants of rootView; when called from ActivityPdpBinding, rootView is the
      // included view, so only ids inside this layout match.
      View viewBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock1 == null) {
        break missingId;
      }

      id = R.id.viewBlock2;
      View viewBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock2 == null) {
        break missingId;
      }

      id = R.id.viewBlock3;
      View viewBlock3 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock3 == null) {
        break missingId;
      }

      id = R.id.viewBlock4;
      View viewBlock4 = ViewBindings.findChildViewById(rootView, id);
      if (viewBlock4 == null) {
        break missingId;
      }

      id = R.id.viewButton1;
      View viewButton1 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton1 == null) {
        break missingId;
      }

      id = R.id.viewButton2;
      View viewButton2 = ViewBindings.findChildViewById(rootView, id);
      if (viewButton2 == null) {
        break missingId;
      }

      id = R.id.viewDivider1;
      View viewDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider1 == null) {
        break missingId;
      }

      id = R.id.viewDivider2;
      View viewDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider2 == null) {
        break missingId;
      }

      id = R.id.viewImage1;
      View viewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (viewImage1 == null) {
        break missingId;
      }

      id = R.id.viewText1;
      // findChildViewById is generic, so a view with this id that is not a TextView raises
      // ClassCastException at this assignment rather than returning null.
      TextView viewText1 = ViewBindings.findChildViewById(rootView, id);
      if (viewText1 == null) {
        break missingId;
      }

      id = R.id.viewText2;
      TextView viewText2 = ViewBindings.findChildViewById(rootView, id);
      if (viewText2 == null) {
        break missingId;
      }

      id = R.id.viewText3;
      TextView viewText3 = ViewBindings.findChildViewById(rootView, id);
      if (viewText3 == null) {
        break missingId;
      }

      // The cast requires the root to be a ShimmerFrameLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdpShimmerBinding((ShimmerFrameLayout) rootView, viewBlock1, viewBlock2,
          viewBlock3, viewBlock4, viewButton1, viewButton2, viewDivider1, viewDivider2, viewImage1,
          viewText1, viewText2, viewText3);
    }
    // Example: if viewBlock1 through viewButton2 are found but viewDivider1 is not, id holds
    // R.id.viewDivider1 and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
