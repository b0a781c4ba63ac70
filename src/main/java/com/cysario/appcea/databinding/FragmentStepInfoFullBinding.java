/*
 * Holds typed references to the views of the fragment_step_info_full layout, so code driving that
 * screen can use them directly. Callers go through inflate, which builds the tree and delegates to
 * bind, or call bind on a tree they already have. bind checks each required id in turn and either
 * returns a fully populated instance or throws naming the missing id. Because the root is cast to
 * ConstraintLayout, the layout's top element must be one.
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

public final class FragmentStepInfoFullBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. infoMainContent holds this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final TextView infoFooterSubtitle;

  @NonNull
  public final ImageView infoHeader;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout infoIndicators;

  /**
   * Assigned the root view in bind instead of a child lookup, so it is identical to getRoot.
   */
  @NonNull
  public final ConstraintLayout infoMainContent;

  @NonNull
  public final ImageButton infoNext;

  @NonNull
  public final ImageButton infoPrevious;

  @NonNull
  public final TextView infoSubtitle;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, and it guarantees every argument is
   * non-null. Arguments are positional and several share a type, such as the two ImageButtons, so
   * swapping them would still compile.
   */
  private FragmentStepInfoFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull ConstraintLayout infoContainer,
      @NonNull TextView infoFooterSubtitle, @NonNull ImageView infoHeader,
      @NonNull ImageView infoImage, @NonNull LinearLayout infoIndicators,
      @NonNull ConstraintLayout infoMainContent, @NonNull ImageButton infoNext,
      @NonNull ImageButton infoPrevious, @NonNull TextView infoSubtitle,
      @NonNull TextView infoTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.infoContainer = infoContainer;
    this.infoFooterSubtitle = infoFooterSubtitle;
    this.infoHeader = infoHeader;
    this.infoImage = infoImage;
    this.infoIndicators = infoIndicators;
    this.infoMainContent = infoMainContent;
    this.infoNext = infoNext;
    this.infoPrevious = infoPrevious;
    this.infoSubtitle = infoSubtitle;
    this.infoTitle = infoTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the stored root directly, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the returned root is not yet part of any
   * hierarchy.
   */
  @NonNull
  public static FragmentStepInfoFullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepInfoFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to derive layout parameters, since attachToRoot is false.
    // Attaching happens explicitly below when requested.
    View root = inflater.inflate(R.layout.fragment_step_info_full, parent, false);
    // A null parent combined with attachToParent true would throw here, so callers pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the required ids in the fixed order below and stops at the first absent one. The
   * resulting NullPointerException names that id, so it points to the first gap in the layout
   * rather than every gap. Example: with info_footer_subtitle and info_indicators both absent,
   * only info_footer_subtitle is reported.
   */
  @NonNull
  public static FragmentStepInfoFullBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that could not be found.
    int id;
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

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.info_footer_subtitle;
      TextView infoFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.info_header;
      ImageView infoHeader = ViewBindings.findChildViewById(rootView, id);
      if (infoHeader == null) {
        break missingId;
      }

      id = R.id.info_image;
      ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.info_indicators;
      LinearLayout infoIndicators = ViewBindings.findChildViewById(rootView, id);
      if (infoIndicators == null) {
        break missingId;
      }

      // The cast happens after info_indicators is found and before info_next is looked up. A
      // non-ConstraintLayout root therefore throws ClassCastException at this point, unless an
      // earlier id was already missing.
      ConstraintLayout infoMainContent = (ConstraintLayout) rootView;

      id = R.id.info_next;
      ImageButton infoNext = ViewBindings.findChildViewById(rootView, id);
      if (infoNext == null) {
        break missingId;
      }

      id = R.id.info_previous;
      ImageButton infoPrevious = ViewBindings.findChildViewById(rootView, id);
      if (infoPrevious == null) {
        break missingId;
      }

      id = R.id.info_subtitle;
      TextView infoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoSubtitle == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view.
      return new FragmentStepInfoFullBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, infoContainer, infoFooterSubtitle, infoHeader, infoImage,
          infoIndicators, infoMainContent, infoNext, infoPrevious, infoSubtitle, infoTitle,
          toolbar);
    }
    // id was left at the value that triggered the break. Converting it to its resource name makes
    // the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
