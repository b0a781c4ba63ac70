/*
 * Binds the activity_grant_notification layout, a LinearLayout root holding one required CAButton.
 * Inflation in either overload ends in bind. bind looks the button up by id, throws a
 * NullPointerException naming it if it is absent, and otherwise builds the binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityGrantNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CAButton btGrantNotification;

  /**
   * Same object as the root; bind assigns it without a lookup.
   */
  @NonNull
  public final LinearLayout vNone;

  private ActivityGrantNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull CAButton btGrantNotification, @NonNull LinearLayout vNone) {
    this.rootView = rootView;
    this.btGrantNotification = btGrantNotification;
    this.vNone = vNone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrantNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrantNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grant_notification, parent, false);
    // Attaching requires a non-null parent; a null parent with true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrantNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btGrantNotification;
      CAButton btGrantNotification = ViewBindings.findChildViewById(rootView, id);
      if (btGrantNotification == null) {
        break missingId;
      }

      // This cast, like the one in the constructor call, throws ClassCastException if the root is
      // not a LinearLayout. The button lookup above has already passed by then.
      LinearLayout vNone = (LinearLayout) rootView;

      return new ActivityGrantNotificationBinding((LinearLayout) rootView, btGrantNotification,
          vNone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
