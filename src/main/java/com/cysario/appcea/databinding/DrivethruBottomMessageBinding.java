/*
 * Wraps a small message layout: a LinearLayout root with two TextViews, drivethruBottom and
 * drivethruBottomLink. An instance comes either from inflate, which loads drivethru_bottom_message
 * and hands it to bind, or from bind on a view the caller already has. In both cases bind checks
 * that the two children exist before the constructor runs.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class DrivethruBottomMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drivethruBottom;

  @NonNull
  public final TextView drivethruBottomLink;

  private DrivethruBottomMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drivethruBottom, @NonNull TextView drivethruBottomLink) {
    this.rootView = rootView;
    this.drivethruBottom = drivethruBottom;
    this.drivethruBottomLink = drivethruBottomLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The link lookup runs second, so when both children are absent the exception names
   * drivethru_bottom. The link is only checked once the first text has been found.
   */
  @NonNull
  public static DrivethruBottomMessageBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.drivethru_bottom;
      TextView drivethruBottom = ViewBindings.findChildViewById(rootView, id);
      if (drivethruBottom == null) {
        break missingId;
      }

      id = R.id.drivethru_bottom_link;
      TextView drivethruBottomLink = ViewBindings.findChildViewById(rootView, id);
      if (drivethruBottomLink == null) {
        break missingId;
      }

      return new DrivethruBottomMessageBinding((LinearLayout) rootView, drivethruBottom,
          drivethruBottomLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DrivethruBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static DrivethruBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drivethru_bottom_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
