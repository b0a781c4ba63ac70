/*
 * Binds the gamification_share_image layout to typed fields. Its LinearLayout root holds a
 * ConstraintLayout, several text views and an embedded grid of product images. bind resolves each
 * child by id in a fixed order. For the share_view child, it hands the found view to
 * GamificationGridImageViewThreeBinding.bind, so the grid's five images and inner layout are
 * reached through a nested binding. A missing view anywhere, in this layout or in the embedded
 * grid, stops binding with an exception naming its id.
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

import com.cysario.appcea.R;

public final class GamificationShareImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fullViewShare;

  @NonNull
  public final TextView genericButton;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView shareCountInfo;

  /**
   * A nested binding for the embedded grid, not a View; its root view is reached through
   * shareView.getRoot().
   */
  @NonNull
  public final GamificationGridImageViewThreeBinding shareView;

  @NonNull
  public final TextView tvPrimaryDescription;

  @NonNull
  public final TextView tvPrimaryTitle;

  /**
   * Private; bind builds the nested grid binding first and passes it in with the other views.
   */
  private GamificationShareImageBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fullViewShare, @NonNull TextView genericButton,
      @NonNull TextView shareCount, @NonNull TextView shareCountInfo,
      @NonNull GamificationGridImageViewThreeBinding shareView,
      @NonNull TextView tvPrimaryDescription, @NonNull TextView tvPrimaryTitle) {
    this.rootView = rootView;
    this.fullViewShare = fullViewShare;
    this.genericButton = genericButton;
    this.shareCount = shareCount;
    this.shareCountInfo = shareCountInfo;
    this.shareView = shareView;
    this.tvPrimaryDescription = tvPrimaryDescription;
    this.tvPrimaryTitle = tvPrimaryTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationShareImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationShareImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_share_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationShareImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.full_view_share;
      ConstraintLayout fullViewShare = ViewBindings.findChildViewById(rootView, id);
      if (fullViewShare == null) {
        break missingId;
      }

      id = R.id.generic_button;
      TextView genericButton = ViewBindings.findChildViewById(rootView, id);
      if (genericButton == null) {
        break missingId;
      }

      id = R.id.share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.id.share_count_info;
      TextView shareCountInfo = ViewBindings.findChildViewById(rootView, id);
      if (shareCountInfo == null) {
        break missingId;
      }

      id = R.id.share_view;
      // Looked up as a plain View because the nested bind decides its type; that bind casts this
      // view to LinearLayout.
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }
      // Any missing id inside the grid throws from the nested bind here, before
      // tv_primary_description and tv_primary_title are checked. Those two are therefore reported
      // only when the grid is complete.
      GamificationGridImageViewThreeBinding binding_shareView = GamificationGridImageViewThreeBinding.bind(shareView);

      id = R.id.tv_primary_description;
      TextView tvPrimaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryDescription == null) {
        break missingId;
      }

      id = R.id.tv_primary_title;
      TextView tvPrimaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GamificationShareImageBinding((LinearLayout) rootView, fullViewShare, genericButton,
          shareCount, shareCountInfo, binding_shareView, tvPrimaryDescription, tvPrimaryTitle);
    }
    // id covers only lookups in this class; a failure inside the grid produces its own message
    // from the nested bind, naming a grid id such as prod_image_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
