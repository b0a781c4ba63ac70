/*
 * Holds typed references to the views of the access screen layout: a pager with its tab dots, the
 * two buttons, a text action and the dots' wrapper. inflate builds the view tree unattached and
 * hands it to bind. bind looks up each required child by ID in a fixed order and stops at the
 * first one that is absent, throwing an exception with that ID's resource name. The private
 * constructor runs only when every lookup succeeds, so each public field is non-null.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.cysario.appcea.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityAccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout accessDots;

  @NonNull
  public final ViewPager accessViewPager;

  @NonNull
  public final MaterialButton btCreateAcount;

  @NonNull
  public final MaterialButton btLogin;

  @NonNull
  public final TextView btLoginWithoutAccount;

  @NonNull
  public final LinearLayout wrapAccessDots;

  private ActivityAccessBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout accessDots, @NonNull ViewPager accessViewPager, @NonNull MaterialButton btCreateAcount, @NonNull MaterialButton btLogin, @NonNull TextView btLoginWithoutAccount, @NonNull LinearLayout wrapAccessDots) {
    this.rootView = rootView;
    this.accessDots = accessDots;
    this.accessViewPager = accessViewPager;
    this.btCreateAcount = btCreateAcount;
    this.btLogin = btLogin;
    this.btLoginWithoutAccount = btLoginWithoutAccount;
    this.wrapAccessDots = wrapAccessDots;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the root by hand lets bind receive the
    // inflated root itself. Attaching inside inflate would return the parent instead.
    View root = inflater.inflate(R.layout.activity_access, parent, false);
    // If attachToParent is true while parent is null, this throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccessBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that was missing.
    int id;
    missingId: {
      id = R.id.accessDots;
      TabLayout accessDots = ViewBindings.findChildViewById(rootView, id);
      if (accessDots == null) {
        break missingId;
      }
      id = R.id.accessViewPager;
      ViewPager accessViewPager = ViewBindings.findChildViewById(rootView, id);
      if (accessViewPager == null) {
        break missingId;
      }
      id = R.id.btCreateAcount;
      MaterialButton btCreateAcount = ViewBindings.findChildViewById(rootView, id);
      if (btCreateAcount == null) {
        break missingId;
      }
      id = R.id.btLogin;
      MaterialButton btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }
      id = R.id.btLoginWithoutAccount;
      TextView btLoginWithoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (btLoginWithoutAccount == null) {
        break missingId;
      }
      id = R.id.wrapAccessDots;
      LinearLayout wrapAccessDots = ViewBindings.findChildViewById(rootView, id);
      if (wrapAccessDots == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ActivityAccessBinding((ConstraintLayout) rootView, accessDots, accessViewPager, btCreateAcount, btLogin, btLoginWithoutAccount, wrapAccessDots);
    }
    // getResourceName turns the numeric ID into its package:type/name form, such as one ending in
    // id/btLogin, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
