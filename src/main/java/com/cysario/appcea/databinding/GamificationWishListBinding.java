/*
 * Binds the views of the wish-list layout, including a nested binding for the included share grid.
 * inflate builds the tree from R.layout.gamification_wish_list and passes it to bind. bind checks
 * six ids in order and throws, naming the first one that is absent. The view found under
 * share_view is wrapped in a GamificationGridImageViewThreeBinding, so callers reach it through
 * shareView instead of through a raw View.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationWishListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout fullViewShare;

  /**
   * Holds the binding built from the view found under share_view, not the view itself.
   */
  @NonNull
  public final GamificationGridImageViewThreeBinding shareView;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final TextView tvPrimaryDescription;

  @NonNull
  public final TextView tvPrimaryTitle;

  @NonNull
  public final TextView whishListInfo;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private GamificationWishListBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout fullViewShare,
      @NonNull GamificationGridImageViewThreeBinding shareView,
      @NonNull SwitchCompat switchButton, @NonNull TextView tvPrimaryDescription,
      @NonNull TextView tvPrimaryTitle, @NonNull TextView whishListInfo) {
    this.rootView = rootView;
    this.fullViewShare = fullViewShare;
    this.shareView = shareView;
    this.switchButton = switchButton;
    this.tvPrimaryDescription = tvPrimaryDescription;
    this.tvPrimaryTitle = tvPrimaryTitle;
    this.whishListInfo = whishListInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is this layout's root, which bind requires.
    // Passing parent still lets the inflater supply the root's layout params.
    View root = inflater.inflate(R.layout.gamification_wish_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationWishListBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.full_view_share;
      ConstraintLayout fullViewShare = ViewBindings.findChildViewById(rootView, id);
      if (fullViewShare == null) {
        break missingId;
      }

      id = R.id.share_view;
      // Looked up as a plain View because its typed wrapper comes from the nested bind below. The
      // null check must come first so that the nested bind only ever receives a found view.
      View shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding is created even when a later id
      // turns out to be missing and bind then throws.
      GamificationGridImageViewThreeBinding binding_shareView = GamificationGridImageViewThreeBinding.bind(shareView);

      id = R.id.switch_button;
      SwitchCompat switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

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

      id = R.id.whish_list_info;
      TextView whishListInfo = ViewBindings.findChildViewById(rootView, id);
      if (whishListInfo == null) {
        break missingId;
      }

      // The root cast comes after all six lookups. A root that is not a LinearLayout throws
      // ClassCastException here, even though every id was found.
      return new GamificationWishListBinding((LinearLayout) rootView, fullViewShare,
          binding_shareView, switchButton, tvPrimaryDescription, tvPrimaryTitle, whishListInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if switch_button is absent, the break leaves id at R.id.switch_button, and the
    // exception message carries that id's full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
