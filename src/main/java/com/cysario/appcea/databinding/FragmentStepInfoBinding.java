/*
 * Wraps the view tree of the fragment_step_info layout and exposes its required child views as
 * final fields, so callers reach them without repeated lookups. The inflate methods build the tree
 * from the layout resource and pass it to bind. bind resolves every child id under the root and
 * throws with the name of the first id it cannot find. Only after that does it call the private
 * constructor, so an instance never holds a null view. The root must be a ConstraintLayout because
 * bind casts it.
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

import ela.cea.sdk.components.ElaButton;

public final class FragmentStepInfoBinding implements ViewBinding {
  /**
   * Root of the inflated tree: the same object getRoot returns and the one stored again as
   * infoMainContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final LinearLayout indicators;

  @NonNull
  public final ElaButton infoButton;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView infoHeader;

  @NonNull
  public final ImageView infoImage;

  /**
   * Not found by id: bind assigns the root view itself here, so this field and getRoot refer to
   * one ConstraintLayout.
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
   * Called only from bind after every lookup has succeeded, so it stores the references without
   * checks of its own.
   */
  private FragmentStepInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer,
      @NonNull LinearLayout footerHorizontalSeparator, @NonNull LinearLayout indicators,
      @NonNull ElaButton infoButton, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView infoHeader, @NonNull ImageView infoImage,
      @NonNull ConstraintLayout infoMainContent, @NonNull ImageButton infoNext,
      @NonNull ImageButton infoPrevious, @NonNull TextView infoSubtitle,
      @NonNull TextView infoTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.indicators = indicators;
    this.infoButton = infoButton;
    this.infoContainer = infoContainer;
    this.infoHeader = infoHeader;
    this.infoImage = infoImage;
    this.infoMainContent = infoMainContent;
    this.infoNext = infoNext;
    this.infoPrevious = infoPrevious;
    this.infoSubtitle = infoSubtitle;
    this.infoTitle = infoTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no parent-derived layout
   * parameters and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentStepInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout parameters suited to
    // that parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_step_info, parent, false);
    // parent is dereferenced when attachToParent is true, so it must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each required id is looked up in a fixed order, and the first absent one ends the process with
   * a NullPointerException rather than a partial binding. For example, if both info_header and
   * toolbar are missing, the message names info_header, since it is checked earlier.
   */
  @NonNull
  public static FragmentStepInfoBinding bind(@NonNull View rootView) {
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

      id = R.id.indicators;
      LinearLayout indicators = ViewBindings.findChildViewById(rootView, id);
      if (indicators == null) {
        break missingId;
      }

      id = R.id.info_button;
      ElaButton infoButton = ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.info_container;
      ConstraintLayout infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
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

      // A root that is not a ConstraintLayout fails here with ClassCastException, before info_next
      // and the later ids are looked up.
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

      // Reached only if no lookup above broke out of the labelled block.
      return new FragmentStepInfoBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, indicators, infoButton, infoContainer, infoHeader, infoImage,
          infoMainContent, infoNext, infoPrevious, infoSubtitle, infoTitle, toolbar);
    }
    // id still holds the last value assigned before the break, and getResourceName turns it into a
    // readable package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
