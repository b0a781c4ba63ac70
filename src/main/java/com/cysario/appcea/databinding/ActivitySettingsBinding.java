/*
 * Binds the settings screen's layout to typed references for its rows, divider lines, icons, the
 * fingerprint switch and text labels. The inflate methods create the view tree from the layout
 * resource and hand its root to bind. bind looks up 27 children by id in a fixed order, and only
 * then builds an instance whose 28 public fields are all non-null. The extra field is
 * settingsLayout, which is the root itself, not a looked-up child. If any id has no matching view,
 * bind stops at the first one and throws with that id's resource name, so no partially filled
 * binding can exist.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

/**
 * All public fields are final and set once in the constructor, so a binding always reflects the
 * view tree it was bound from; inflating or binding again gives a new, separate instance.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The divider fields are typed as plain View, so any view class in the layout under these ids
   * passes the lookup without a narrower cast.
   */
  @NonNull
  public final View divisionLine25;

  @NonNull
  public final View divisionLine3;

  @NonNull
  public final View divisionLine4;

  @NonNull
  public final View divisionLine5;

  @NonNull
  public final View divisionLine6;

  @NonNull
  public final View divisionLineFingerprint;

  @NonNull
  public final View divisionLineNotifications;

  /**
   * Unlike the View-typed dividers, the image, row, switch and text fields have narrower types,
   * and the assignment in bind casts to them; a view of another class under one of these ids fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ImageView icLogout;

  @NonNull
  public final ImageView ivBlackArrow;

  @NonNull
  public final ImageView ivDeleteAccountArrow;

  @NonNull
  public final RelativeLayout rlDeleteAccount;

  @NonNull
  public final RelativeLayout rlLogout;

  @NonNull
  public final RelativeLayout rlMyAccount;

  @NonNull
  public final RelativeLayout rlSettings;

  @NonNull
  public final RelativeLayout rlSupport;

  /**
   * Never looked up by id: bind sets it to the root cast to CoordinatorLayout, so this field and
   * getRoot() return the same object.
   */
  @NonNull
  public final CoordinatorLayout settingsLayout;

  /**
   * The only interactive control held here besides the rows; bind requires it to exist under its
   * id like every other child, so a layout variant without the fingerprint switch cannot be bound.
   */
  @NonNull
  public final SwitchCompat settingsSwitchFinger;

  @NonNull
  public final TextView txtBlack;

  @NonNull
  public final TextView txtChangePwd;

  @NonNull
  public final TextView txtDeleteAccount;

  @NonNull
  public final TextView txtFinger;

  @NonNull
  public final TextView txtLogout;

  @NonNull
  public final TextView txtMyAccountTitle;

  @NonNull
  public final TextView txtNotifications;

  @NonNull
  public final TextView txtPrivacyPolicy;

  @NonNull
  public final TextView txtSupport;

  @NonNull
  public final TextView txtSupportTitle;

  @NonNull
  public final TextView txtTerms;

  /**
   * Private, so bind is the only way to get an instance, and bind calls it only after every lookup
   * has returned a non-null view.
   */
  private ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View divisionLine25, @NonNull View divisionLine3, @NonNull View divisionLine4,
      @NonNull View divisionLine5, @NonNull View divisionLine6,
      @NonNull View divisionLineFingerprint, @NonNull View divisionLineNotifications,
      @NonNull ImageView icLogout, @NonNull ImageView ivBlackArrow,
      @NonNull ImageView ivDeleteAccountArrow, @NonNull RelativeLayout rlDeleteAccount,
      @NonNull RelativeLayout rlLogout, @NonNull RelativeLayout rlMyAccount,
      @NonNull RelativeLayout rlSettings, @NonNull RelativeLayout rlSupport,
      @NonNull CoordinatorLayout settingsLayout, @NonNull SwitchCompat settingsSwitchFinger,
      @NonNull TextView txtBlack, @NonNull TextView txtChangePwd,
      @NonNull TextView txtDeleteAccount, @NonNull TextView txtFinger, @NonNull TextView txtLogout,
      @NonNull TextView txtMyAccountTitle, @NonNull TextView txtNotifications,
      @NonNull TextView txtPrivacyPolicy, @NonNull TextView txtSupport,
      @NonNull TextView txtSupportTitle, @NonNull TextView txtTerms) {
    this.rootView = rootView;
    this.divisionLine25 = divisionLine25;
    this.divisionLine3 = divisionLine3;
    this.divisionLine4 = divisionLine4;
    this.divisionLine5 = divisionLine5;
    this.divisionLine6 = divisionLine6;
    this.divisionLineFingerprint = divisionLineFingerprint;
    this.divisionLineNotifications = divisionLineNotifications;
    this.icLogout = icLogout;
    this.ivBlackArrow = ivBlackArrow;
    this.ivDeleteAccountArrow = ivDeleteAccountArrow;
    this.rlDeleteAccount = rlDeleteAccount;
    this.rlLogout = rlLogout;
    this.rlMyAccount = rlMyAccount;
    this.rlSettings = rlSettings;
    this.rlSupport = rlSupport;
    this.settingsLayout = settingsLayout;
    this.settingsSwitchFinger = settingsSwitchFinger;
    this.txtBlack = txtBlack;
    this.txtChangePwd = txtChangePwd;
    this.txtDeleteAccount = txtDeleteAccount;
    this.txtFinger = txtFinger;
    this.txtLogout = txtLogout;
    this.txtMyAccountTitle = txtMyAccountTitle;
    this.txtNotifications = txtNotifications;
    this.txtPrivacyPolicy = txtPrivacyPolicy;
    this.txtSupport = txtSupport;
    this.txtSupportTitle = txtSupportTitle;
    this.txtTerms = txtTerms;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root, the view a caller attaches or sets as content; the child
    // fields all lie inside it.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no parent LayoutParams and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply LayoutParams without adding the
    // view; the manual addView that follows needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id, reported below.
    int id;
    // Because each failed lookup breaks out at once, the exception always names the earliest
    // missing id in this order; for example, if both txt_finger and txt_terms are absent, only
    // txt_finger is reported.
    missingId: {
      // The seven divider lines are looked up first, so a layout that lacks any divider fails
      // before the rows, icons or labels are checked.
      id = R.id.division_line_25;
      View divisionLine25 = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine25 == null) {
        break missingId;
      }

      id = R.id.division_line_3;
      View divisionLine3 = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine3 == null) {
        break missingId;
      }

      id = R.id.division_line_4;
      View divisionLine4 = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine4 == null) {
        break missingId;
      }

      id = R.id.division_line_5;
      View divisionLine5 = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine5 == null) {
        break missingId;
      }

      id = R.id.division_line_6;
      View divisionLine6 = ViewBindings.findChildViewById(rootView, id);
      if (divisionLine6 == null) {
        break missingId;
      }

      id = R.id.division_line_fingerprint;
      View divisionLineFingerprint = ViewBindings.findChildViewById(rootView, id);
      if (divisionLineFingerprint == null) {
        break missingId;
      }

      id = R.id.division_line_notifications;
      View divisionLineNotifications = ViewBindings.findChildViewById(rootView, id);
      if (divisionLineNotifications == null) {
        break missingId;
      }

      id = R.id.ic_logout;
      ImageView icLogout = ViewBindings.findChildViewById(rootView, id);
      if (icLogout == null) {
        break missingId;
      }

      id = R.id.iv_black_arrow;
      ImageView ivBlackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBlackArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete_account_arrow;
      ImageView ivDeleteAccountArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAccountArrow == null) {
        break missingId;
      }

      id = R.id.rl_delete_account;
      RelativeLayout rlDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl_logout;
      RelativeLayout rlLogout = ViewBindings.findChildViewById(rootView, id);
      if (rlLogout == null) {
        break missingId;
      }

      id = R.id.rl_my_account;
      RelativeLayout rlMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlMyAccount == null) {
        break missingId;
      }

      id = R.id.rl_settings;
      RelativeLayout rlSettings = ViewBindings.findChildViewById(rootView, id);
      if (rlSettings == null) {
        break missingId;
      }

      id = R.id.rl_support;
      RelativeLayout rlSupport = ViewBindings.findChildViewById(rootView, id);
      if (rlSupport == null) {
        break missingId;
      }

      // Sits in the sequence but cannot break out, since it only casts the root; a root of any
      // other type throws ClassCastException here, after the first fifteen lookups and before the
      // remaining twelve.
      CoordinatorLayout settingsLayout = (CoordinatorLayout) rootView;

      // Lookups resume after the root cast; a missing switch is reported only when every earlier
      // id was found.
      id = R.id.settings_switch_finger;
      SwitchCompat settingsSwitchFinger = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchFinger == null) {
        break missingId;
      }

      id = R.id.txt_black;
      TextView txtBlack = ViewBindings.findChildViewById(rootView, id);
      if (txtBlack == null) {
        break missingId;
      }

      id = R.id.txt_change_pwd;
      TextView txtChangePwd = ViewBindings.findChildViewById(rootView, id);
      if (txtChangePwd == null) {
        break missingId;
      }

      id = R.id.txt_delete_account;
      TextView txtDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtDeleteAccount == null) {
        break missingId;
      }

      id = R.id.txt_finger;
      TextView txtFinger = ViewBindings.findChildViewById(rootView, id);
      if (txtFinger == null) {
        break missingId;
      }

      id = R.id.txt_logout;
      TextView txtLogout = ViewBindings.findChildViewById(rootView, id);
      if (txtLogout == null) {
        break missingId;
      }

      id = R.id.txt_my_account_title;
      TextView txtMyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMyAccountTitle == null) {
        break missingId;
      }

      id = R.id.txt_notifications;
      TextView txtNotifications = ViewBindings.findChildViewById(rootView, id);
      if (txtNotifications == null) {
        break missingId;
      }

      id = R.id.txt_privacy_policy;
      TextView txtPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.txt_support;
      TextView txtSupport = ViewBindings.findChildViewById(rootView, id);
      if (txtSupport == null) {
        break missingId;
      }

      id = R.id.txt_support_title;
      TextView txtSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSupportTitle == null) {
        break missingId;
      }

      id = R.id.txt_terms;
      TextView txtTerms = ViewBindings.findChildViewById(rootView, id);
      if (txtTerms == null) {
        break missingId;
      }

      // The root is passed twice, once as the private rootView behind getRoot() and again through
      // settingsLayout, and both refer to the same object.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, divisionLine25,
          divisionLine3, divisionLine4, divisionLine5, divisionLine6, divisionLineFingerprint,
          divisionLineNotifications, icLogout, ivBlackArrow, ivDeleteAccountArrow,
          rlDeleteAccount, rlLogout, rlMyAccount, rlSettings, rlSupport, settingsLayout,
          settingsSwitchFinger, txtBlack, txtChangePwd, txtDeleteAccount, txtFinger, txtLogout,
          txtMyAccountTitle, txtNotifications, txtPrivacyPolicy, txtSupport, txtSupportTitle,
          txtTerms);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // which view the layout lacked, such as the terms label when txt_terms is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
