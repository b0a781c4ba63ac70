/*
 * Wraps the mgm_mission_bring_three_friends layout in typed fields for three text views, an
 * ElaButton, an image, two inner layouts and an embedded bottom sheet. Inflation hands the new
 * tree to bind. bind looks up each required child by id and wraps the bottom sheet's included
 * layout in its own binding. It returns the object only when every lookup succeeds; otherwise it
 * throws a NullPointerException naming the first absent id. The field coordinatorLayout is not a
 * looked-up child but the root view itself, so it and getRoot return the same ConstraintLayout.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaButton;

public final class MgmMissionBringThreeFriendsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the included bottom sheet layout, giving typed access to that layout's
   * own views.
   */
  @NonNull
  public final FragmentMissionRecycleBottomSheetBinding bottomSheetLayout;

  /**
   * The found view is assigned to this type without an explicit check, so a different view class
   * under bottom_sheet_view fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CoordinatorLayout bottomSheetView;

  /**
   * Despite its name, this holds the root ConstraintLayout, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final TextView mgmBringThreeFriendsSubtitle;

  @NonNull
  public final TextView mgmBringThreeFriendsTitle;

  @NonNull
  public final ConstraintLayout mgmConstraintLayout;

  @NonNull
  public final TextView mgmMissionSeeReferences;

  @NonNull
  public final ElaButton mgmSendInvitationButton;

  @NonNull
  public final ImageView mgmThreeHeartsLogo;

  private MgmMissionBringThreeFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentMissionRecycleBottomSheetBinding bottomSheetLayout,
      @NonNull CoordinatorLayout bottomSheetView, @NonNull ConstraintLayout coordinatorLayout,
      @NonNull TextView mgmBringThreeFriendsSubtitle, @NonNull TextView mgmBringThreeFriendsTitle,
      @NonNull ConstraintLayout mgmConstraintLayout, @NonNull TextView mgmMissionSeeReferences,
      @NonNull ElaButton mgmSendInvitationButton, @NonNull ImageView mgmThreeHeartsLogo) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.bottomSheetView = bottomSheetView;
    this.coordinatorLayout = coordinatorLayout;
    this.mgmBringThreeFriendsSubtitle = mgmBringThreeFriendsSubtitle;
    this.mgmBringThreeFriendsTitle = mgmBringThreeFriendsTitle;
    this.mgmConstraintLayout = mgmConstraintLayout;
    this.mgmMissionSeeReferences = mgmMissionSeeReferences;
    this.mgmSendInvitationButton = mgmSendInvitationButton;
    this.mgmThreeHeartsLogo = mgmThreeHeartsLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmMissionBringThreeFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout_ attributes on the layout's root element are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmMissionBringThreeFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root that bind expects.
    // Passing parent still lets the root's layout params be made for that parent's type.
    View root = inflater.inflate(R.layout.mgm_mission_bring_three_friends, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmMissionBringThreeFriendsBinding bind(@NonNull View rootView) {
    // On the first missing child, the block is left with its id still in "id".
    int id;
    // Checks run top to bottom, and the first absent id is the one reported. For example, a layout
    // that has bottom_sheet_layout but lacks bottom_sheet_view leaves the block with
    // R.id.bottom_sheet_view, so the included sheet is never the culprit in that message.
    missingId: {
      id = R.id.bottom_sheet_layout;
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetLayout == null) {
        break missingId;
      }
      // The nested bind runs before the later lookups here, so any absent view inside the sheet
      // surfaces from that binding first.
      FragmentMissionRecycleBottomSheetBinding binding_bottomSheetLayout = FragmentMissionRecycleBottomSheetBinding.bind(bottomSheetLayout);

      id = R.id.bottom_sheet_view;
      CoordinatorLayout bottomSheetView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetView == null) {
        break missingId;
      }

      // The root id is not searched for, because findChildViewById looks only below the root, so
      // the root is cast instead. This cast runs before the remaining lookups, so a root that is
      // not a ConstraintLayout fails here even if later children are also absent.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.mgm_bring_three_friends_subtitle;
      TextView mgmBringThreeFriendsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mgmBringThreeFriendsSubtitle == null) {
        break missingId;
      }

      id = R.id.mgm_bring_three_friends_title;
      TextView mgmBringThreeFriendsTitle = ViewBindings.findChildViewById(rootView, id);
      if (mgmBringThreeFriendsTitle == null) {
        break missingId;
      }

      id = R.id.mgm_constraint_layout;
      ConstraintLayout mgmConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (mgmConstraintLayout == null) {
        break missingId;
      }

      id = R.id.mgm_mission_see_references;
      TextView mgmMissionSeeReferences = ViewBindings.findChildViewById(rootView, id);
      if (mgmMissionSeeReferences == null) {
        break missingId;
      }

      id = R.id.mgm_send_invitation_button;
      ElaButton mgmSendInvitationButton = ViewBindings.findChildViewById(rootView, id);
      if (mgmSendInvitationButton == null) {
        break missingId;
      }

      id = R.id.mgm_three_hearts_logo;
      ImageView mgmThreeHeartsLogo = ViewBindings.findChildViewById(rootView, id);
      if (mgmThreeHeartsLogo == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through coordinatorLayout, as a public field.
      return new MgmMissionBringThreeFriendsBinding((ConstraintLayout) rootView,
          binding_bottomSheetLayout, bottomSheetView, coordinatorLayout, mgmBringThreeFriendsSubtitle,
          mgmBringThreeFriendsTitle, mgmConstraintLayout, mgmMissionSeeReferences,
          mgmSendInvitationButton, mgmThreeHeartsLogo);
    }
    // getResourceName renders the id as package:type/name so the message names the view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
