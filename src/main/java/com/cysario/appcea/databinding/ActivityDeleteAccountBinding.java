/*
 * Binds the delete-account layout's two buttons, checkbox and three text views to final fields for
 * one inflated tree. inflate builds R.layout.activity_delete_account, adds it to a parent when
 * asked, and hands the root to bind. bind looks the six ids up in a fixed order and constructs the
 * binding only after every lookup has returned a view. The first absent id ends the search and is
 * reported by its resource name in a NullPointerException.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.cysario.appcea.R;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ScrollView, so the layout's top element must be of that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btDeleteAccountCancel;

  @NonNull
  public final MaterialButton btDeleteAccountOk;

  @NonNull
  public final MaterialCheckBox cbDeleteAccount;

  @NonNull
  public final TextView tvDeleteAccountDescription;

  @NonNull
  public final TextView tvDeleteAccountPrivacyPolicy;

  @NonNull
  public final TextView tvDeleteAccountTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private ActivityDeleteAccountBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btDeleteAccountCancel, @NonNull MaterialButton btDeleteAccountOk,
      @NonNull MaterialCheckBox cbDeleteAccount, @NonNull TextView tvDeleteAccountDescription,
      @NonNull TextView tvDeleteAccountPrivacyPolicy, @NonNull TextView tvDeleteAccountTitle) {
    this.rootView = rootView;
    this.btDeleteAccountCancel = btDeleteAccountCancel;
    this.btDeleteAccountOk = btDeleteAccountOk;
    this.cbDeleteAccount = cbDeleteAccount;
    this.tvDeleteAccountDescription = tvDeleteAccountDescription;
    this.tvDeleteAccountPrivacyPolicy = tvDeleteAccountPrivacyPolicy;
    this.tvDeleteAccountTitle = tvDeleteAccountTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the returned root has no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout root instead of the parent, which
    // is the view bind needs. Passing parent still lets the root get matching layout params.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeleteAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing view. For example, if cb_delete_account is absent, both
    // buttons were already found, and the message reads "Missing required view with ID:
    // com.cysario.appcea:id/cb_delete_account".
    missingId: {
      // Each lookup overwrites id before searching, which lets the code after the block report the
      // id that failed.
      id = R.id.bt_delete_account_cancel;
      MaterialButton btDeleteAccountCancel = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAccountCancel == null) {
        break missingId;
      }

      id = R.id.bt_delete_account_ok;
      MaterialButton btDeleteAccountOk = ViewBindings.findChildViewById(rootView, id);
      if (btDeleteAccountOk == null) {
        break missingId;
      }

      id = R.id.cb_delete_account;
      MaterialCheckBox cbDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_description;
      TextView tvDeleteAccountDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountDescription == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_privacy_policy;
      TextView tvDeleteAccountPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_delete_account_title;
      TextView tvDeleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccountTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a ScrollView.
      return new ActivityDeleteAccountBinding((ScrollView) rootView, btDeleteAccountCancel,
          btDeleteAccountOk, cbDeleteAccount, tvDeleteAccountDescription,
          tvDeleteAccountPrivacyPolicy, tvDeleteAccountTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
