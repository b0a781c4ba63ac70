/*
 * Holds the views of the mission_your_help_is_important layout: a CoordinatorLayout root, eleven
 * child views and one nested binding for the bottom sheet. inflate inflates the layout resource
 * and hands the tree to bind, which is also the entry point for a tree inflated elsewhere. bind
 * resolves the children in field order and passes the bottom sheet subtree to
 * FragmentMissionRecycleBottomSheetBinding.bind, so anything that call throws propagates out of
 * this bind. The main content sits in a plain ScrollView, while the sheet has its own
 * NestedScrollView field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MissionYourHelpIsImportantBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a binding rather than a View; it is created by passing the view found under
   * bottom_sheet_layout to that class's bind.
   */
  @NonNull
  public final FragmentMissionRecycleBottomSheetBinding bottomSheetLayout;

  @NonNull
  public final TextView buttonReference;

  @NonNull
  public final ScrollView contentScrollview;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView impactSubtitle;

  @NonNull
  public final TextView impactTitle;

  @NonNull
  public final NestedScrollView nestedScrollViewBottomSheet;

  @NonNull
  public final TextView primarySubtitle;

  @NonNull
  public final TextView primaryTitle;

  @NonNull
  public final TextView secondSubTitle;

  @NonNull
  public final TextView secondTitle;

  /**
   * Typed as plain View, so any widget class with the id shadow satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  private MissionYourHelpIsImportantBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FragmentMissionRecycleBottomSheetBinding bottomSheetLayout,
      @NonNull TextView buttonReference, @NonNull ScrollView contentScrollview,
      @NonNull ImageView img, @NonNull TextView impactSubtitle, @NonNull TextView impactTitle,
      @NonNull NestedScrollView nestedScrollViewBottomSheet, @NonNull TextView primarySubtitle,
      @NonNull TextView primaryTitle, @NonNull TextView secondSubTitle,
      @NonNull TextView secondTitle, @NonNull View shadow) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonReference = buttonReference;
    this.contentScrollview = contentScrollview;
    this.img = img;
    this.impactSubtitle = impactSubtitle;
    this.impactTitle = impactTitle;
    this.nestedScrollViewBottomSheet = nestedScrollViewBottomSheet;
    this.primarySubtitle = primarySubtitle;
    this.primaryTitle = primaryTitle;
    this.secondSubTitle = secondSubTitle;
    this.secondTitle = secondTitle;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionYourHelpIsImportantBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionYourHelpIsImportantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root rather than the parent.
    // The addView below does the attaching, and it throws NullPointerException when attachToParent
    // is true and parent is null.
    View root = inflater.inflate(R.layout.mission_your_help_is_important, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionYourHelpIsImportantBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.bottom_sheet_layout;
      // Looked up as a plain View because it is only handed on to the nested binding; a null here
      // breaks out before that bind is attempted.
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      // Runs before button_reference is checked, so anything this call throws ends bind ahead of
      // the eleven remaining lookups, and no missing-view message is built.
      FragmentMissionRecycleBottomSheetBinding binding_bottomSheetLayout = FragmentMissionRecycleBottomSheetBinding.bind(bottomSheetLayout);

      id = R.id.button_reference;
      TextView buttonReference = ViewBindings.findChildViewById(rootView, id);
      if (buttonReference == null) {
        break missingId;
      }

      id = R.id.content_scrollview;
      ScrollView contentScrollview = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollview == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.impact_subtitle;
      TextView impactSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (impactSubtitle == null) {
        break missingId;
      }

      id = R.id.impact_title;
      TextView impactTitle = ViewBindings.findChildViewById(rootView, id);
      if (impactTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollViewBottomSheet;
      NestedScrollView nestedScrollViewBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollViewBottomSheet == null) {
        break missingId;
      }

      id = R.id.primary_subtitle;
      TextView primarySubtitle = ViewBindings.findChildViewById(rootView, id);
      if (primarySubtitle == null) {
        break missingId;
      }

      id = R.id.primary_title;
      TextView primaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (primaryTitle == null) {
        break missingId;
      }

      id = R.id.second_sub_title;
      TextView secondSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondSubTitle == null) {
        break missingId;
      }

      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new MissionYourHelpIsImportantBinding((CoordinatorLayout) rootView,
          binding_bottomSheetLayout, buttonReference, contentScrollview, img, impactSubtitle,
          impactTitle, nestedScrollViewBottomSheet, primarySubtitle, primaryTitle, secondSubTitle,
          secondTitle, shadow);
    }
    // Example: if img is absent, id was last set to R.id.img, so the message names img even though
    // impact_title and later views were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
