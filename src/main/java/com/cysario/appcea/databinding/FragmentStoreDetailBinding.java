/*
 * Binds the fragment_store_detail layout, whose root is a RelativeLayout, to typed fields for its
 * buttons, images, containers and text views. The inflate methods inflate the layout and hand the
 * root to bind; bind can also be called on its own with a root that is already inflated. bind
 * resolves every id in turn and builds the binding only when all are found. Otherwise it throws,
 * naming the first id that was absent.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class FragmentStoreDetailBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is the RelativeLayout that bind received, after the
   * cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnCallStore;

  @NonNull
  public final MaterialButton btnRoute;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivWifi;

  @NonNull
  public final LinearLayout lnInfo;

  @NonNull
  public final RelativeLayout rlPhone;

  @NonNull
  public final RelativeLayout rlRote;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind once all thirteen child views have been found, so each field is set
   * exactly once, to a non-null view.
   */
  private FragmentStoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnCallStore,
      @NonNull MaterialButton btnRoute, @NonNull ImageView ivCollection, @NonNull ImageView ivWifi,
      @NonNull LinearLayout lnInfo, @NonNull RelativeLayout rlPhone, @NonNull RelativeLayout rlRote,
      @NonNull TextView tvAddress, @NonNull TextView tvPhone, @NonNull TextView tvSchedule,
      @NonNull TextView tvScheduleTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCallStore = btnCallStore;
    this.btnRoute = btnRoute;
    this.ivCollection = ivCollection;
    this.ivWifi = ivWifi;
    this.lnInfo = lnInfo;
    this.rlPhone = rlPhone;
    this.rlRote = rlRote;
    this.tvAddress = tvAddress;
    this.tvPhone = tvPhone;
    this.tvSchedule = tvSchedule;
    this.tvScheduleTitle = tvScheduleTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout at construction, so a root of any other type ends in
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static FragmentStoreDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the error below.
    int id;
    // Any null lookup jumps past the return to the throw, with id naming the view that could not
    // be found.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCallStore;
      MaterialButton btnCallStore = ViewBindings.findChildViewById(rootView, id);
      if (btnCallStore == null) {
        break missingId;
      }

      id = R.id.btnRoute;
      MaterialButton btnRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnRoute == null) {
        break missingId;
      }

      id = R.id.ivCollection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.ivWifi;
      ImageView ivWifi = ViewBindings.findChildViewById(rootView, id);
      if (ivWifi == null) {
        break missingId;
      }

      id = R.id.lnInfo;
      LinearLayout lnInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnInfo == null) {
        break missingId;
      }

      id = R.id.rlPhone;
      RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlPhone == null) {
        break missingId;
      }

      id = R.id.rlRote;
      RelativeLayout rlRote = ViewBindings.findChildViewById(rootView, id);
      if (rlRote == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvScheduleTitle;
      TextView tvScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only complete lookups get here. The argument order must match the constructor, since
      // several parameters share a type and a swap would still compile.
      return new FragmentStoreDetailBinding((RelativeLayout) rootView, btnBack, btnCallStore,
          btnRoute, ivCollection, ivWifi, lnInfo, rlPhone, rlRote, tvAddress, tvPhone, tvSchedule,
          tvScheduleTitle, tvTitle);
    }
    // Example: if btnBack is found but btnCallStore is not, id holds R.id.btnCallStore. The later
    // lookups are skipped, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
