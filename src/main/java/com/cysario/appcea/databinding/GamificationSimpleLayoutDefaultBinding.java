/*
 * Binds the gamification_simple_layout_default layout, a LinearLayout root holding a logo image, a
 * title, a description and a text view stored as genericButton. inflate creates the tree, and bind
 * resolves the four children under the root in the order generic_button, img_logo,
 * tv_primary_description, tv_primary_title. The result is immutable and holds only view
 * references. GamificationShareImageBinding resolves the same three text ids, so both classes
 * expose TextView fields named genericButton, tvPrimaryDescription and tvPrimaryTitle.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationSimpleLayoutDefaultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView genericButton;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView tvPrimaryDescription;

  @NonNull
  public final TextView tvPrimaryTitle;

  /**
   * Private, so every instance passes through bind's null checks.
   */
  private GamificationSimpleLayoutDefaultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView genericButton, @NonNull ImageView imgLogo,
      @NonNull TextView tvPrimaryDescription, @NonNull TextView tvPrimaryTitle) {
    this.rootView = rootView;
    this.genericButton = genericButton;
    this.imgLogo = imgLogo;
    this.tvPrimaryDescription = tvPrimaryDescription;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationSimpleLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationSimpleLayoutDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_simple_layout_default, parent, false);
    // The view is added after inflation, so the method still binds the layout root rather than the
    // parent that inflate would return when attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationSimpleLayoutDefaultBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.generic_button;
      TextView genericButton = ViewBindings.findChildViewById(rootView, id);
      if (genericButton == null) {
        break missingId;
      }

      id = R.id.img_logo;
      // img_logo is checked second, so a layout missing both it and generic_button reports
      // generic_button.
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.tv_primary_description;
      TextView tvPrimaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryDescription == null) {
        break missingId;
      }

      id = R.id.tv_primary_title;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new GamificationSimpleLayoutDefaultBinding((LinearLayout) rootView, genericButton,
          imgLogo, tvPrimaryDescription, tvPrimaryTitle);
    }
    // For example, with the first three views present and the title absent, id is tv_primary_title
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
