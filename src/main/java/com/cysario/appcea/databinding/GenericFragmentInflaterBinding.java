/*
 * Binds the generic fragment container layout: a RelativeLayout root, a FrameLayout under
 * generic_frame, and a Toolbar. inflate builds the tree from R.layout.generic_fragment_inflater
 * and passes it to bind. bind requires both child ids and throws, naming the first one that is
 * absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GenericFragmentInflaterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout genericFrame;

  /**
   * Not looked up: bind fills it with the root itself, so it and getRoot() return the same
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlContentMain;

  @NonNull
  public final Toolbar toolbar;

  private GenericFragmentInflaterBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout genericFrame, @NonNull RelativeLayout rlContentMain,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.genericFrame = genericFrame;
    this.rlContentMain = rlContentMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericFragmentInflaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericFragmentInflaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root that bind expects.
    // Passing parent only supplies layout params.
    View root = inflater.inflate(R.layout.generic_fragment_inflater, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericFragmentInflaterBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.generic_frame;
      FrameLayout genericFrame = ViewBindings.findChildViewById(rootView, id);
      if (genericFrame == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root of another type therefore throws
      // ClassCastException after generic_frame is found but before toolbar is checked.
      RelativeLayout rlContentMain = (RelativeLayout) rootView;

      id = R.id.toolbar;
      // This is the androidx.appcompat Toolbar. A framework android.widget.Toolbar under this id
      // would fail the assignment with ClassCastException.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new GenericFragmentInflaterBinding((RelativeLayout) rootView, genericFrame,
          rlContentMain, toolbar);
    }
    // If generic_frame is absent, the break leaves id at R.id.generic_frame and toolbar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
