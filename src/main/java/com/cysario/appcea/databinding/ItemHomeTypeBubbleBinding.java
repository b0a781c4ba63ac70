/*
 * Holds typed references to the ConstraintLayout root of item_home_type_bubble, its RecyclerView
 * and its BannerHeader title. The inflate overloads build the view tree and delegate to bind,
 * which is also the entry point for a view inflated elsewhere. bind resolves each child by ID and
 * returns a binding only when both are found; otherwise it throws NullPointerException naming the
 * first absent ID.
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

public final class ItemHomeTypeBubbleBinding implements ViewBinding {
  /**
   * Its declared type fixes that the layout's top view must be a ConstraintLayout, since bind
   * casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRcBubbles;

  @NonNull
  public final BannerHeader typeBubbleTitle;

  private ItemHomeTypeBubbleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView homeRcBubbles, @NonNull BannerHeader typeBubbleTitle) {
    this.rootView = rootView;
    this.homeRcBubbles = homeRcBubbles;
    this.typeBubbleTitle = typeBubbleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTypeBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTypeBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build layout params without adding
    // the view; attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.item_home_type_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTypeBubbleBinding bind(@NonNull View rootView) {
    // The first required child that is missing breaks out and its ID is reported.
    int id;
    missingId: {
      id = R.id.home_rc_bubbles;
      // findChildViewById searches the root's children and their descendants, so an ID on the root
      // view itself does not satisfy this lookup.
      RecyclerView homeRcBubbles = ViewBindings.findChildViewById(rootView, id);
      if (homeRcBubbles == null) {
        break missingId;
      }

      id = R.id.type_bubble_title;
      BannerHeader typeBubbleTitle = ViewBindings.findChildViewById(rootView, id);
      if (typeBubbleTitle == null) {
        break missingId;
      }

      return new ItemHomeTypeBubbleBinding((ConstraintLayout) rootView, homeRcBubbles,
          typeBubbleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
