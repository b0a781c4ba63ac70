/*
 * Inflates or binds the brand selection step layout and exposes its toolbar, title, brand
 * RecyclerView, rating controls, indicators and footer views as final fields. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up each view under that root
 * in a fixed order and only then builds the holder. The first id that cannot be found stops the
 * lookups and becomes the message of a NullPointerException, so a holder is never built with a
 * missing view. After construction the fields never change, and getRoot returns the same object as
 * mainContent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentStepBrandSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final LinearLayout indicators;

  /**
   * Not looked up by id: bind assigns the root itself, so this field and getRoot refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ConstraintLayout rattingContainer;

  @NonNull
  public final ImageView rattingHeader;

  @NonNull
  public final ImageButton rattingNext;

  @NonNull
  public final ImageButton rattingPrevious;

  @NonNull
  public final RecyclerView stepBrandList;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentStepBrandSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer, @NonNull LinearLayout footerHorizontalSeparator,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout rattingContainer, @NonNull ImageView rattingHeader,
      @NonNull ImageButton rattingNext, @NonNull ImageButton rattingPrevious,
      @NonNull RecyclerView stepBrandList, @NonNull TextView stepTopTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.indicators = indicators;
    this.mainContent = mainContent;
    this.rattingContainer = rattingContainer;
    this.rattingHeader = rattingHeader;
    this.rattingNext = rattingNext;
    this.rattingPrevious = rattingPrevious;
    this.stepBrandList = stepBrandList;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepBrandSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepBrandSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. When attachToParent is true the parent must be
    // non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_step_brand_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepBrandSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Every failed lookup breaks out of this labelled block with id still holding the id it was
    // seeking. Reaching the return means all ten lookups succeeded.
    missingId: {
      id = R.id.footer_container;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_horizontal_separator;
      LinearLayout footerHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, before the later ids are checked.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.ratting_container;
      ConstraintLayout rattingContainer = ViewBindings.findChildViewById(rootView, id);
      if (rattingContainer == null) {
        break missingId;
      }

      id = R.id.ratting_header;
      ImageView rattingHeader = ViewBindings.findChildViewById(rootView, id);
      if (rattingHeader == null) {
        break missingId;
      }

      id = R.id.ratting_next;
      ImageButton rattingNext = ViewBindings.findChildViewById(rootView, id);
      if (rattingNext == null) {
        break missingId;
      }

      id = R.id.ratting_previous;
      ImageButton rattingPrevious = ViewBindings.findChildViewById(rootView, id);
      if (rattingPrevious == null) {
        break missingId;
      }

      id = R.id.step_brand_list;
      // A view that has this id but is of another type fails at this assignment with
      // ClassCastException, not with the missing-view message.
      RecyclerView stepBrandList = ViewBindings.findChildViewById(rootView, id);
      if (stepBrandList == null) {
        break missingId;
      }

      id = R.id.step_top_title;
      TextView stepTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTopTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStepBrandSelectionBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, indicators, mainContent, rattingContainer, rattingHeader,
          rattingNext, rattingPrevious, stepBrandList, stepTopTitle, toolbar);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
