/*
 * Gives typed access to the custom toolbar layout: a ConstraintLayout root with a back image, an
 * action image, an action text and a title. inflate builds the tree, adds it to the parent only if
 * asked, and then delegates to bind. bind can also be called directly on an already inflated tree.
 * Each lookup must succeed or the whole bind fails, so a binding never holds a null field.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutCustomToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView layCustomToolbarIvAction;

  @NonNull
  public final ImageView layCustomToolbarIvBack;

  @NonNull
  public final AppCompatTextView layCustomToolbarTvAction;

  @NonNull
  public final TextView layCustomToolbarTvTitle;

  private LayoutCustomToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView layCustomToolbarIvAction, @NonNull ImageView layCustomToolbarIvBack,
      @NonNull AppCompatTextView layCustomToolbarTvAction,
      @NonNull TextView layCustomToolbarTvTitle) {
    this.rootView = rootView;
    this.layCustomToolbarIvAction = layCustomToolbarIvAction;
    this.layCustomToolbarIvBack = layCustomToolbarIvBack;
    this.layCustomToolbarTvAction = layCustomToolbarTvAction;
    this.layCustomToolbarTvTitle = layCustomToolbarTvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's XML layout attributes into layout
    // params, and the caller must attach the view itself, e.g. through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so the inflater returns the layout's own root rather
    // than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToolbarBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both the action image and the title gone,
      // the message names layCustomToolbar_ivAction.
      id = R.id.layCustomToolbar_ivAction;
      AppCompatImageView layCustomToolbarIvAction = ViewBindings.findChildViewById(rootView, id);
      if (layCustomToolbarIvAction == null) {
        break missingId;
      }

      id = R.id.layCustomToolbar_ivBack;
      ImageView layCustomToolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (layCustomToolbarIvBack == null) {
        break missingId;
      }

      id = R.id.layCustomToolbar_tvAction;
      AppCompatTextView layCustomToolbarTvAction = ViewBindings.findChildViewById(rootView, id);
      if (layCustomToolbarTvAction == null) {
        break missingId;
      }

      id = R.id.layCustomToolbar_tvTitle;
      TextView layCustomToolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layCustomToolbarTvTitle == null) {
        break missingId;
      }

      // Reaching this return means all four lookups found a view, but the cast still throws if the
      // root is not a ConstraintLayout.
      return new LayoutCustomToolbarBinding((ConstraintLayout) rootView,
          layCustomToolbarIvAction, layCustomToolbarIvBack, layCustomToolbarTvAction,
          layCustomToolbarTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the view in package:type/entry form, e.g.
    // "com.cysario.appcea:id/layCustomToolbar_tvTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
