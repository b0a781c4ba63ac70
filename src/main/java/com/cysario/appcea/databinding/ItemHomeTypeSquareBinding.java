/*
 * Binds item_home_type_square: a ConstraintLayout root with a BannerHeader header and a
 * RecyclerView. Inflation goes through inflate, which passes the view tree to bind; bind looks up
 * the header and then the list by ID. It returns a binding when both are found and otherwise
 * throws NullPointerException naming the missing one.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.banners.header.BannerHeader;

public final class ItemHomeTypeSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerHeader header;

  /**
   * Shares the home_rc_bubbles ID with the bubble layout's list; each bind searches only below its
   * own root, so the two lookups do not collide.
   */
  @NonNull
  public final RecyclerView homeRcBubbles;

  private ItemHomeTypeSquareBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerHeader header, @NonNull RecyclerView homeRcBubbles) {
    this.rootView = rootView;
    this.header = header;
    this.homeRcBubbles = homeRcBubbles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params; the view joins it solely through the addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_type_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeSquareBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      // The header is checked first; if it is missing, home_rc_bubbles is never looked up and
      // header is the reported ID.
      id = R.id.header;
      BannerHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.home_rc_bubbles;
      RecyclerView homeRcBubbles = ViewBindings.findChildViewById(rootView, id);
      if (homeRcBubbles == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new ItemHomeTypeSquareBinding((ConstraintLayout) rootView, header, homeRcBubbles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
