/*
 * Binds the component_gamification_button layout: a LinearLayout root holding a TextView under
 * tv_text. The root serves as both rootView and layoutMain, and only tv_text is looked up, so that
 * single id is the only one bind can report missing.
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

public final class ComponentGamificationButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final TextView tvText;

  private ComponentGamificationButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMain, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.layoutMain = layoutMain;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGamificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the addView below is called on it.
   */
  @NonNull
  public static ComponentGamificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_gamification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGamificationButtonBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // even when tv_text exists.
      LinearLayout layoutMain = (LinearLayout) rootView;

      // The XML id tv_text maps to the field tvText, and the failure message uses the XML name.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ComponentGamificationButtonBinding((LinearLayout) rootView, layoutMain, tvText);
    }
    // Reached only through the single break above, so id here is always R.id.tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
