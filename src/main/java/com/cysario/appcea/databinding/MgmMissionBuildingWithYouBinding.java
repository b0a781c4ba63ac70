/*
 * Wraps mgm_mission_building_with_you with typed fields for an image, three text views, a
 * RecyclerView and a NestedScrollView. bind first casts the root, which it keeps as
 * coordinatorLayout as well as rootView. It then looks up the six children in order and returns
 * the binding only if all are found. Otherwise it throws a NullPointerException with the first
 * absent id's resource name. The code here does not set up the RecyclerView; callers do that
 * through rvMgmMyAdvantages.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class MgmMissionBuildingWithYouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same ConstraintLayout object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout coordinatorLayout;

  @NonNull
  public final ImageView mgmBuildingWithYouLogo;

  @NonNull
  public final TextView mgmBuildingWithYouReciclerViewTitle;

  @NonNull
  public final TextView mgmBuildingWithYouSubtitle;

  @NonNull
  public final TextView mgmBuildingWithYouTitle;

  /**
   * Found only by id; nothing here gives it an adapter or a layout manager.
   */
  @NonNull
  public final RecyclerView rvMgmMyAdvantages;

  /**
   * Looked up as a descendant of the root, so the root ConstraintLayout contains the scroll view
   * rather than being it.
   */
  @NonNull
  public final NestedScrollView scrollView;

  private MgmMissionBuildingWithYouBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout coordinatorLayout, @NonNull ImageView mgmBuildingWithYouLogo,
      @NonNull TextView mgmBuildingWithYouReciclerViewTitle,
      @NonNull TextView mgmBuildingWithYouSubtitle, @NonNull TextView mgmBuildingWithYouTitle,
      @NonNull RecyclerView rvMgmMyAdvantages, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.mgmBuildingWithYouLogo = mgmBuildingWithYouLogo;
    this.mgmBuildingWithYouReciclerViewTitle = mgmBuildingWithYouReciclerViewTitle;
    this.mgmBuildingWithYouSubtitle = mgmBuildingWithYouSubtitle;
    this.mgmBuildingWithYouTitle = mgmBuildingWithYouTitle;
    this.rvMgmMyAdvantages = rvMgmMyAdvantages;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgmMissionBuildingWithYouBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MgmMissionBuildingWithYouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root, not the parent, is returned and passed to bind. The
    // parent argument still shapes the root's layout params.
    View root = inflater.inflate(R.layout.mgm_mission_building_with_you, parent, false);
    // The caller must supply a non-null parent when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MgmMissionBuildingWithYouBinding bind(@NonNull View rootView) {
    // On the first missing child, the block is left with its id still in "id".
    int id;
    // Order matters for the error. With the logo present and the recycler title absent, the block
    // is left with R.id.mgm_building_with_you_recicler_view_title, and no later ids are checked.
    missingId: {
      // The cast comes before any lookup, so a wrongly typed root throws ClassCastException ahead
      // of any missing-view error.
      ConstraintLayout coordinatorLayout = (ConstraintLayout) rootView;

      id = R.id.mgm_building_with_you_logo;
      ImageView mgmBuildingWithYouLogo = ViewBindings.findChildViewById(rootView, id);
      if (mgmBuildingWithYouLogo == null) {
        break missingId;
      }

      id = R.id.mgm_building_with_you_recicler_view_title;
      TextView mgmBuildingWithYouReciclerViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (mgmBuildingWithYouReciclerViewTitle == null) {
        break missingId;
      }

      id = R.id.mgm_building_with_you_subtitle;
      TextView mgmBuildingWithYouSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (mgmBuildingWithYouSubtitle == null) {
        break missingId;
      }

      id = R.id.mgm_building_with_you_title;
      TextView mgmBuildingWithYouTitle = ViewBindings.findChildViewById(rootView, id);
      if (mgmBuildingWithYouTitle == null) {
        break missingId;
      }

      id = R.id.rv_mgm_my_advantages;
      RecyclerView rvMgmMyAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (rvMgmMyAdvantages == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new MgmMissionBuildingWithYouBinding((ConstraintLayout) rootView, coordinatorLayout,
          mgmBuildingWithYouLogo, mgmBuildingWithYouReciclerViewTitle, mgmBuildingWithYouSubtitle,
          mgmBuildingWithYouTitle, rvMgmMyAdvantages, scrollView);
    }
    // Converts the id left by the last failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
