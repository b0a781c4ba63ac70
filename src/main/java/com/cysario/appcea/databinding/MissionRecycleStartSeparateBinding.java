/*
 * Binds the mission_recycle_start_separate layout, exposing its CoordinatorLayout root, a store
 * logo image and three text views, one named as a link button. It is created either by inflate
 * from the layout resource or by bind from an existing view tree, and its fields are final once
 * built.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MissionRecycleStartSeparateBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView linkButton;

  @NonNull
  public final ImageView storeLogo;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private MissionRecycleStartSeparateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView linkButton, @NonNull ImageView storeLogo, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.storeLogo = storeLogo;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRecycleStartSeparateBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result stays unattached until a caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionRecycleStartSeparateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mission_recycle_start_separate, parent, false);
    if (attachToParent) {
      // parent must be non-null here despite @Nullable; only the detached case tolerates a null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionRecycleStartSeparateBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.link_button;
      TextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.store_logo;
      ImageView storeLogo = ViewBindings.findChildViewById(rootView, id);
      if (storeLogo == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only after all four views are found; a root that is not a CoordinatorLayout fails at
      // this cast with ClassCastException.
      return new MissionRecycleStartSeparateBinding((CoordinatorLayout) rootView, linkButton,
          storeLogo, subtitle, title);
    }
    // Example: a layout lacking both subtitle and title reports only subtitle, because checks run
    // in field order and stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
