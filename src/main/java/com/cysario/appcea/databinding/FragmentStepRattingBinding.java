/*
 * Wraps the view tree of the fragment_step_ratting layout in a holder of typed references. inflate
 * builds the tree from the layout resource, adds it to a parent if asked, and hands it to bind.
 * bind looks up seventeen children by id in a fixed order. It returns a holder with every field
 * set, or throws a NullPointerException naming the first id it could not find. The holder keeps
 * nothing but final view references, so one instance belongs to one inflated tree. Its private
 * root and mainContent are the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StarRattingView;

public final class FragmentStepRattingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind passes the same object here that it
   * passes as mainContent, so both fields name one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBrand;

  @NonNull
  public final ConstraintLayout containerPortrait;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ImageView imgBrand;

  @NonNull
  public final ImageView imgPortrait;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final TextView itemOpinionLabel;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final ImageView opinionOption;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final ConstraintLayout rattingContainer;

  @NonNull
  public final ImageView rattingHeader;

  @NonNull
  public final ImageButton rattingNext;

  @NonNull
  public final ImageButton rattingPrevious;

  /**
   * The field type is the custom StarRattingView. A view of another class under
   * step_ratting_component fails with a ClassCastException when bind assigns it.
   */
  @NonNull
  public final StarRattingView stepRattingComponent;

  @NonNull
  public final TextView stepTopTitle;

  /**
   * The field type is the AndroidX AppCompat Toolbar. The layout's toolbar id must hold that
   * class, or bind's assignment throws a ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * It only stores references and makes no lookups of its own.
   */
  private FragmentStepRattingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBrand, @NonNull ConstraintLayout containerPortrait,
      @NonNull ConstraintLayout footerContainer, @NonNull LinearLayout footerHorizontalSeparator,
      @NonNull ImageView imgBrand, @NonNull ImageView imgPortrait,
      @NonNull LinearLayout indicators, @NonNull TextView itemOpinionLabel,
      @NonNull ConstraintLayout mainContent, @NonNull ImageView opinionOption,
      @NonNull TextView ratingLabel, @NonNull ConstraintLayout rattingContainer,
      @NonNull ImageView rattingHeader, @NonNull ImageButton rattingNext,
      @NonNull ImageButton rattingPrevious, @NonNull StarRattingView stepRattingComponent,
      @NonNull TextView stepTopTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.containerBrand = containerBrand;
    this.containerPortrait = containerPortrait;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.imgBrand = imgBrand;
    this.imgPortrait = imgPortrait;
    this.indicators = indicators;
    this.itemOpinionLabel = itemOpinionLabel;
    this.mainContent = mainContent;
    this.opinionOption = opinionOption;
    this.ratingLabel = ratingLabel;
    this.rattingContainer = rattingContainer;
    this.rattingHeader = rattingHeader;
    this.rattingNext = rattingNext;
    this.rattingPrevious = rattingPrevious;
    this.stepRattingComponent = stepRattingComponent;
    this.stepTopTitle = stepTopTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepRattingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepRattingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is true. The parent only supplies layout params
    // here, and attaching is done by hand below. This way the returned view is the layout's own
    // root, not the parent.
    View root = inflater.inflate(R.layout.fragment_step_ratting, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching. A missing view therefore throws when the tree has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentStepRattingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported below.
    int id;
    // Labelled block: a failed lookup breaks out to the throw below, while a full set of views
    // returns from inside. id still holds the id that failed. For example, if item_opinion_label
    // is absent, the seven earlier lookups succeed, id is set to R.id.item_opinion_label, and the
    // break skips every later lookup.
    missingId: {
      id = R.id.container_brand;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself. Its
      // generic result is cast to the declared type at this assignment.
      ConstraintLayout containerBrand = ViewBindings.findChildViewById(rootView, id);
      if (containerBrand == null) {
        break missingId;
      }

      id = R.id.container_portrait;
      ConstraintLayout containerPortrait = ViewBindings.findChildViewById(rootView, id);
      if (containerPortrait == null) {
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

      id = R.id.imgBrand;
      ImageView imgBrand = ViewBindings.findChildViewById(rootView, id);
      if (imgBrand == null) {
        break missingId;
      }

      id = R.id.imgPortrait;
      ImageView imgPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgPortrait == null) {
        break missingId;
      }

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.item_opinion_label;
      TextView itemOpinionLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOpinionLabel == null) {
        break missingId;
      }

      // mainContent is the root itself, cast without a lookup, so id does not change here. A root
      // that is not a ConstraintLayout throws a ClassCastException at this cast.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.opinion_option;
      ImageView opinionOption = ViewBindings.findChildViewById(rootView, id);
      if (opinionOption == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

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

      id = R.id.step_ratting_component;
      StarRattingView stepRattingComponent = ViewBindings.findChildViewById(rootView, id);
      if (stepRattingComponent == null) {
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

      // Reached only when all seventeen lookups found a view. The root is cast again for the
      // private field, so getRoot and mainContent return the same object.
      return new FragmentStepRattingBinding((ConstraintLayout) rootView, containerBrand,
          containerPortrait, footerContainer, footerHorizontalSeparator, imgBrand, imgPortrait,
          indicators, itemOpinionLabel, mainContent, opinionOption, ratingLabel, rattingContainer,
          rattingHeader, rattingNext, rattingPrevious, stepRattingComponent, stepTopTitle, toolbar);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup.
    // The message thus names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets no partial binding. A single missing view makes the whole bind fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
