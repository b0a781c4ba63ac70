/*
 * Gives typed access to the views of the fragment_step_info_action layout through thirteen public
 * final fields. inflate builds the tree from the layout and passes the root to bind, which may
 * also be used on a tree inflated elsewhere. bind resolves twelve ids one after another and throws
 * on the first that is absent, so a returned binding never holds a null field. infoMainContent is
 * the root itself, cast to ConstraintLayout, not a looked-up child.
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

/**
 * All view references are final and assigned once in the private constructor, binding each
 * instance to a single view tree.
 */
public final class FragmentStepInfoActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final LinearLayout footerHorizontalSeparator;

  @NonNull
  public final TextView infoAction;

  @NonNull
  public final ConstraintLayout infoContainer;

  @NonNull
  public final ImageView infoHeader;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final LinearLayout infoIndicators;

  /**
   * Same object as rootView; bind casts the root into this field instead of searching for an id.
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
   * Private, so instances come only from bind, which supplies views it has already checked for
   * null.
   */
  private FragmentStepInfoActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout footerContainer, @NonNull LinearLayout footerHorizontalSeparator,
      @NonNull TextView infoAction, @NonNull ConstraintLayout infoContainer,
      @NonNull ImageView infoHeader, @NonNull ImageView infoImage,
      @NonNull LinearLayout infoIndicators, @NonNull ConstraintLayout infoMainContent,
      @NonNull ImageButton infoNext, @NonNull ImageButton infoPrevious,
      @NonNull TextView infoSubtitle, @NonNull TextView infoTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.footerHorizontalSeparator = footerHorizontalSeparator;
    this.infoAction = infoAction;
    this.infoContainer = infoContainer;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepInfoActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepInfoActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root that bind expects; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_step_info_action, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepInfoActionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break means a lookup failed, and id still holds the id of that failed
    // lookup. For example, with footer_container, footer_horizontal_separator and info_action
    // present but info_container absent, the fourth check breaks with id equal to
    // R.id.info_container, and the message names that view.
    missingId: {
      id = R.id.footer_container;
      // Returns null when no view under rootView has this id. A view of the wrong class under the
      // id fails the cast with ClassCastException instead.
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_horizontal_separator;
      LinearLayout footerHorizontalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (footerHorizontalSeparator == null) {
        break missingId;
      }

      id = R.id.info_action;
      TextView infoAction = ViewBindings.findChildViewById(rootView, id);
      if (infoAction == null) {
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

      id = R.id.info_indicators;
      LinearLayout infoIndicators = ViewBindings.findChildViewById(rootView, id);
      if (infoIndicators == null) {
        break missingId;
      }

      // The root is non-null by contract, so no search or null check is made for this field.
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

      // Runs only after all twelve lookups have produced views; rootView is cast again for the
      // private field.
      return new FragmentStepInfoActionBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, infoAction, infoContainer, infoHeader, infoImage, infoIndicators,
          infoMainContent, infoNext, infoPrevious, infoSubtitle, infoTitle, toolbar);
    }
    // Converts the id to a name such as "com.cysario.appcea:id/info_title" so the exception text
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is ever reported, since later ids are not searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
