/*
 * Binds the toolbar layout R.layout.layout_ceaevc_toolbar, exposing its Toolbar and ElaTextView
 * under a ConstraintLayout root. inflate passes the new root to bind. bind requires both children
 * and throws, naming the first one it cannot find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class LayoutCeaevcToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar tbGamification;

  @NonNull
  public final ElaTextView tvToolbar;

  private LayoutCeaevcToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar tbGamification, @NonNull ElaTextView tvToolbar) {
    this.rootView = rootView;
    this.tbGamification = tbGamification;
    this.tvToolbar = tvToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCeaevcToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCeaevcToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the root gets the parent's layout params yet
    // joins parent only through the addView below.
    View root = inflater.inflate(R.layout.layout_ceaevc_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCeaevcToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tb_gamification;
      Toolbar tbGamification = ViewBindings.findChildViewById(rootView, id);
      if (tbGamification == null) {
        break missingId;
      }

      // Checked after the toolbar, so when both children are absent the error names
      // tb_gamification.
      id = R.id.tvToolbar;
      ElaTextView tvToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new LayoutCeaevcToolbarBinding((ConstraintLayout) rootView, tbGamification, tvToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
