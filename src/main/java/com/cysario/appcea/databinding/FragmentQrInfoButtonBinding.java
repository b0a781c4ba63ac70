/*
 * Binds the views of the fragment_qr_info_button layout to typed public fields. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each child id in a fixed
 * order and then either builds the binding or throws an exception naming the first id it could not
 * find. The root view itself fills both the private rootView and the public infoMainContent field.
 * The constructor is private, so bind is the only way to get an instance, and every field is set
 * once there.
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

public final class FragmentQrInfoButtonBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot(); it is the same object as infoMainContent.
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
   * Stores the views without checking them, because bind has already stopped at any null before
   * calling this.
   */
  private FragmentQrInfoButtonBinding(@NonNull ConstraintLayout rootView,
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
   * Inflates with no parent, so the root is attached nowhere and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static FragmentQrInfoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrInfoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params for that
    // parent while still returning the inflated view rather than the parent. Attaching is then
    // done by hand below, and this needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_qr_info_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated root, for example one a fragment created itself. The root must be
   * a ConstraintLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static FragmentQrInfoButtonBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup so that, when a break leaves the block, it still holds the id
      // that was not found. For example, if footer_container is found but
      // footer_horizontal_separator is not, the break happens with id equal to
      // R.id.footer_horizontal_separator, and the message names that view.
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

      // No lookup here: the root itself is used as infoMainContent, so this step cannot fail and
      // leaves id unchanged.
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

      // Reached only when all twelve lookups returned a view; the root is passed twice, as
      // rootView and as infoMainContent.
      return new FragmentQrInfoButtonBinding((ConstraintLayout) rootView, footerContainer,
          footerHorizontalSeparator, indicators, infoButton, infoContainer, infoHeader, infoImage,
          infoMainContent, infoNext, infoPrevious, infoSubtitle, infoTitle, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
