/*
 * Inflates or binds the children selection step layout and keeps typed references to its toolbar,
 * step title, children RecyclerView, onboarding header and arrow buttons, page indicators and
 * footer. Each inflate overload inflates the layout without attaching it and hands the root to
 * bind, which resolves ten child views in a fixed order before constructing the holder. A lookup
 * that returns null ends the search, and the id it was seeking is reported in a
 * NullPointerException. The fields are final and set once, so views added or replaced later are
 * not picked up.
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

public final class FragmentStepChildrenSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerNewOnboard;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ImageView headerNewOnboard;

  @NonNull
  public final LinearLayout indicators;

  /**
   * Same object as rootView: bind casts the root instead of searching for an id, so a caller
   * holding mainContent holds the whole layout.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageButton nextNewOnboard;

  @NonNull
  public final ImageButton previousNewOnboard;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final TextView stepTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind. The argument order must match the call in bind, since several
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentStepChildrenSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerNewOnboard, @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ImageView headerNewOnboard,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ImageButton nextNewOnboard, @NonNull ImageButton previousNewOnboard,
      @NonNull RecyclerView rvChildren, @NonNull TextView stepTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerNewOnboard = containerNewOnboard;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.headerNewOnboard = headerNewOnboard;
    this.indicators = indicators;
    this.mainContent = mainContent;
    this.nextNewOnboard = nextNewOnboard;
    this.previousNewOnboard = previousNewOnboard;
    this.rvChildren = rvChildren;
    this.stepTitle = stepTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepChildrenSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepChildrenSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_step_children_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepChildrenSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // The labelled block lets any failed lookup skip the constructor with a single break. Because
    // id is always assigned just before its lookup, it names the view that failed.
    missingId: {
      id = R.id.container_new_onboard;
      ConstraintLayout containerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (containerNewOnboard == null) {
        break missingId;
      }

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

      id = R.id.header_new_onboard;
      ImageView headerNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (headerNewOnboard == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      // Assigned without a null check because bind has already rejected a null root. A root of
      // another type throws ClassCastException here, after the first five lookups have passed.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.next_new_onboard;
      ImageButton nextNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (nextNewOnboard == null) {
        break missingId;
      }

      id = R.id.previous_new_onboard;
      ImageButton previousNewOnboard = ViewBindings.findChildViewById(rootView, id);
      if (previousNewOnboard == null) {
        break missingId;
      }

      id = R.id.rv_children;
      // If a view carries this id but is not a RecyclerView, the assignment throws
      // ClassCastException instead of reporting a missing id.
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.step_title;
      TextView stepTitle = ViewBindings.findChildViewById(rootView, id);
      if (stepTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentStepChildrenSelectionBinding((ConstraintLayout) rootView,
          containerNewOnboard, footerContainer, footerHorizontalSeparator, headerNewOnboard,
          indicators, mainContent, nextNewOnboard, previousNewOnboard, rvChildren, stepTitle,
          toolbar);
    }
    // Example: if rv_children were absent while the earlier views existed, id holds
    // R.id.rv_children here. Then step_title and toolbar are never looked up, and the message ends
    // with the resource name for rv_children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
