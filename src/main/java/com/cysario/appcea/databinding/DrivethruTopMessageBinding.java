/*
 * Binds a layout with a single text: a LinearLayout root holding one TextView, drivethruTop.
 * inflate loads drivethru_top_message detached and passes it to bind. bind fails fast with the
 * resource name when the text is absent.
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

public final class DrivethruTopMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView drivethruTop;

  private DrivethruTopMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView drivethruTop) {
    this.rootView = rootView;
    this.drivethruTop = drivethruTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With one child, the labeled block has a single exit. Either drivethru_top is found and the
   * cast root is returned, or id still holds R.id.drivethru_top for the exception message.
   */
  @NonNull
  public static DrivethruTopMessageBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.drivethru_top;
      TextView drivethruTop = ViewBindings.findChildViewById(rootView, id);
      if (drivethruTop == null) {
        break missingId;
      }

      return new DrivethruTopMessageBinding((LinearLayout) rootView, drivethruTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Leaves the view unattached and without a parent for layout params, so callers must add it to a
   * container themselves.
   */
  @NonNull
  public static DrivethruTopMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrivethruTopMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.drivethru_top_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
