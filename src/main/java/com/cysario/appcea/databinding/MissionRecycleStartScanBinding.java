/*
 * Holds the views of the mission_recycle_start_scan layout: a CoordinatorLayout root, a location
 * icon, two location text views and the scan_qr_code button. inflate builds the tree from the
 * layout resource and passes it to bind, and bind can also be called on a tree inflated elsewhere.
 * Lookups run in field order, and the holder is created only if all four views are found.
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

import ela.cea.sdk.components.ElaButton;

public final class MissionRecycleStartScanBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView fragmentMissionRecycleEnableLocationIcon;

  @NonNull
  public final TextView fragmentMissionRecycleEnableLocationSubtext;

  @NonNull
  public final TextView fragmentMissionRecycleEnableLocationText;

  @NonNull
  public final ElaButton scanQrCode;

  private MissionRecycleStartScanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView fragmentMissionRecycleEnableLocationIcon,
      @NonNull TextView fragmentMissionRecycleEnableLocationSubtext,
      @NonNull TextView fragmentMissionRecycleEnableLocationText, @NonNull ElaButton scanQrCode) {
    this.rootView = rootView;
    this.fragmentMissionRecycleEnableLocationIcon = fragmentMissionRecycleEnableLocationIcon;
    this.fragmentMissionRecycleEnableLocationSubtext = fragmentMissionRecycleEnableLocationSubtext;
    this.fragmentMissionRecycleEnableLocationText = fragmentMissionRecycleEnableLocationText;
    this.scanQrCode = scanQrCode;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MissionRecycleStartScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: with no parent, the root gets no parent-derived layout
    // params and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MissionRecycleStartScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // which is what bind must receive; the explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.mission_recycle_start_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MissionRecycleStartScanBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      // Lookups stop at the first null, so a missing icon is the one reported even if later views
      // are also absent.
      id = R.id.fragment_mission_recycle_enableLocation_icon;
      ImageView fragmentMissionRecycleEnableLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMissionRecycleEnableLocationIcon == null) {
        break missingId;
      }

      id = R.id.fragment_mission_recycle_enable_location_subtext;
      TextView fragmentMissionRecycleEnableLocationSubtext = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMissionRecycleEnableLocationSubtext == null) {
        break missingId;
      }

      id = R.id.fragment_mission_recycle_enable_location_text;
      TextView fragmentMissionRecycleEnableLocationText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMissionRecycleEnableLocationText == null) {
        break missingId;
      }

      id = R.id.scan_qr_code;
      ElaButton scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout. It happens after all lookups, so a
      // wrong root type surfaces as ClassCastException, not as the missing-view error.
      return new MissionRecycleStartScanBinding((CoordinatorLayout) rootView,
          fragmentMissionRecycleEnableLocationIcon, fragmentMissionRecycleEnableLocationSubtext,
          fragmentMissionRecycleEnableLocationText, scanQrCode);
    }
    // Example: if only scan_qr_code is absent, the first three checks pass and id ends as
    // R.id.scan_qr_code. getResourceName turns it into the package-qualified name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
