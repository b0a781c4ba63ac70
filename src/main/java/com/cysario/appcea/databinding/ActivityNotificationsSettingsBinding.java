/*
 * Binds the activity_notifications_settings layout: a SwitchCompat, three TextViews and a plain
 * View, all under a ConstraintLayout root. inflate creates the tree and hands it to bind. bind
 * finds each child by id in a fixed order and either returns a fully populated instance or throws
 * naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityNotificationsSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a reference; the switch's checked state and listeners are left to the caller.
   */
  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView txvNotificationSettingsTitle;

  @NonNull
  public final TextView txvNotifications;

  @NonNull
  public final TextView txvSettingsDescription;

  /**
   * Typed as plain View, so any widget with the v_division_line id satisfies the lookup.
   */
  @NonNull
  public final View vDivisionLine;

  private ActivityNotificationsSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchNotifications,
      @NonNull TextView txvNotificationSettingsTitle, @NonNull TextView txvNotifications,
      @NonNull TextView txvSettingsDescription, @NonNull View vDivisionLine) {
    this.rootView = rootView;
    this.switchNotifications = switchNotifications;
    this.txvNotificationSettingsTitle = txvNotificationSettingsTitle;
    this.txvNotifications = txvNotifications;
    this.txvSettingsDescription = txvSettingsDescription;
    this.vDivisionLine = vDivisionLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException. Attaching
    // is deferred so that bind gets the layout root.
    View root = inflater.inflate(R.layout.activity_notifications_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If, say, txv_notifications is missing, switch_notifications and
    // txv_notification_settings_title are found first and id is left at txv_notifications. The
    // later two ids are never searched.
    missingId: {
      id = R.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = R.id.txv_notification_settings_title;
      TextView txvNotificationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvNotificationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.txv_notifications;
      TextView txvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (txvNotifications == null) {
        break missingId;
      }

      id = R.id.txv_settings_description;
      TextView txvSettingsDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvSettingsDescription == null) {
        break missingId;
      }

      id = R.id.v_division_line;
      View vDivisionLine = ViewBindings.findChildViewById(rootView, id);
      if (vDivisionLine == null) {
        break missingId;
      }

      return new ActivityNotificationsSettingsBinding((ConstraintLayout) rootView,
          switchNotifications, txvNotificationSettingsTitle, txvNotifications,
          txvSettingsDescription, vDivisionLine);
    }
    // getResourceName turns the id into its full resource name for the message, and the failure is
    // signaled as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
