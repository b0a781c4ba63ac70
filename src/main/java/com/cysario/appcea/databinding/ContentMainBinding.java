/*
 * Binds the content_main layout to typed fields: both inflate overloads load the layout and pass
 * its root to bind, which looks up main_frame and wraps the root and that frame together. A layout
 * without main_frame fails the same way whether it was inflated here or passed to bind directly.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RelativeLayout rlContentMain;

  private ContentMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout mainFrame,
      @NonNull RelativeLayout rlContentMain) {
    this.rootView = rootView;
    this.mainFrame = mainFrame;
    this.rlContentMain = rlContentMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from parent without adding
    // it, and a true flag with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      // rlContentMain is the root itself, so it and getRoot return the same RelativeLayout.
      RelativeLayout rlContentMain = (RelativeLayout) rootView;

      return new ContentMainBinding((RelativeLayout) rootView, mainFrame, rlContentMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
