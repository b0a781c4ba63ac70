/*
 * Holds typed references to the views of the fragment_step_ratting_list layout, where a
 * RecyclerView takes the place of a single rating widget. inflate creates the tree, adds it to a
 * parent if asked, and passes it to bind. bind looks up ten children by id in a fixed order and
 * returns a holder only when all are present. Otherwise it throws a NullPointerException naming
 * the first missing id. The root also serves as mainContent.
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

public final class FragmentStepRattingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final LinearLayout indicators;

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

  /**
   * bind sets no adapter or layout manager on this RecyclerView. Both are left to whatever code
   * uses the binding.
   */
  @NonNull
  public final RecyclerView stepRattingList;

  @NonNull
  public final TextView stepTopTitle;

  @NonNull
  public final Toolbar toolbar;

  private FragmentStepRattingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer, @NonNull LinearLayout footerHorizontalSeparator,
      @NonNull LinearLayout indicators, @NonNull ConstraintLayout mainContent,
      @NonNull ConstraintLayout rattingContainer, @NonNull ImageView rattingHeader,
      @NonNull ImageButton rattingNext, @NonNull ImageButton rattingPrevious,
      @NonNull RecyclerView stepRattingList, @NonNull TextView stepTopTitle,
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
    this.stepRattingList = stepRattingList;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepRattingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepRattingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root and not the parent.
    // Attaching, when asked, happens next through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_ratting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepRattingListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // A failed lookup breaks to the throw after this block, with id still set to that lookup. For
    // instance, if step_ratting_list is missing, seven lookups pass, id becomes
    // R.id.step_ratting_list, and step_top_title and toolbar are never searched.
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

      // The root is reused as mainContent without a lookup, so id keeps R.id.indicators at this
      // point. A root that is not a ConstraintLayout fails here with a ClassCastException.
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

      id = R.id.step_ratting_list;
      RecyclerView stepRattingList = ViewBindings.findChildViewById(rootView, id);
      if (stepRattingList == null) {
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

      // Runs only after all ten lookups succeed, so every public field is non-null. rootView and
      // mainContent are passed as the same object.
      return new FragmentStepRattingListBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, indicators, mainContent, rattingContainer, rattingHeader,
          rattingNext, rattingPrevious, stepRattingList, stepTopTitle, toolbar);
    }
    // Builds the message from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
