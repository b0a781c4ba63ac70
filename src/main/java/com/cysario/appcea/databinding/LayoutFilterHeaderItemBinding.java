/*
 * Wraps the filter header item layout, whose root is a CardView holding an action image plus title
 * and subtitle texts. Inflation goes through bind, which resolves the three children in order. It
 * either returns a binding with every field non-null or throws a NullPointerException naming the
 * first absent id. The public final fields let callers reach the views directly, without further
 * lookups.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class LayoutFilterHeaderItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView layFilterItemGroupIvAction;

  @NonNull
  public final TextView layFilterItemGroupTvSubtitle;

  @NonNull
  public final TextView layFilterItemGroupTvTitle;

  private LayoutFilterHeaderItemBinding(@NonNull CardView rootView,
      @NonNull ImageView layFilterItemGroupIvAction, @NonNull TextView layFilterItemGroupTvSubtitle,
      @NonNull TextView layFilterItemGroupTvTitle) {
    this.rootView = rootView;
    this.layFilterItemGroupIvAction = layFilterItemGroupIvAction;
    this.layFilterItemGroupTvSubtitle = layFilterItemGroupTvSubtitle;
    this.layFilterItemGroupTvTitle = layFilterItemGroupTvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the CardView's XML width and height become real
    // layout params, while the add is left to the step below. Parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterHeaderItemBinding bind(@NonNull View rootView) {
    // On a missing child, id holds the id that was not found.
    int id;
    // The order is action image, subtitle, title, so a layout lacking both subtitle and title
    // reports the subtitle id.
    missingId: {
      id = R.id.layFilterItemGroup_ivAction;
      ImageView layFilterItemGroupIvAction = ViewBindings.findChildViewById(rootView, id);
      if (layFilterItemGroupIvAction == null) {
        break missingId;
      }

      id = R.id.layFilterItemGroup_tvSubtitle;
      TextView layFilterItemGroupTvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (layFilterItemGroupTvSubtitle == null) {
        break missingId;
      }

      id = R.id.layFilterItemGroup_tvTitle;
      TextView layFilterItemGroupTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (layFilterItemGroupTvTitle == null) {
        break missingId;
      }

      return new LayoutFilterHeaderItemBinding((CardView) rootView, layFilterItemGroupIvAction,
          layFilterItemGroupTvSubtitle, layFilterItemGroupTvTitle);
    }
    // The id is turned into its resource name so the message identifies the view instead of
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
