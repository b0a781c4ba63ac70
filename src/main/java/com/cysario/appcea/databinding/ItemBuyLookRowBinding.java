/*
 * Binds the item_buy_look_row layout, a LinearLayout root with eleven named descendants: two
 * CAButtons, a plain View, an ImageView, two RelativeLayouts, four TextViews and an inner
 * LinearLayout. Either inflate overload creates the tree and delegates to bind. bind looks each
 * child up by id in declaration order and builds the binding only when all eleven are present. On
 * the first missing id it stops, resolves the id to its resource name and throws, so a partly
 * matching layout never yields a binding. All references are final and set together in the private
 * constructor.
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

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ItemBuyLookRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CAButton btnAdded;

  @NonNull
  public final CAButton btnBuy;

  /**
   * ivBottom is typed as a plain View, so callers get only View methods without casting, and the
   * lookup accepts whatever view type carries that id.
   */
  @NonNull
  public final View ivBottom;

  @NonNull
  public final ImageView ivPicProduct;

  @NonNull
  public final RelativeLayout rlButtons;

  @NonNull
  public final RelativeLayout rlSelector;

  @NonNull
  public final TextView tvCondiction;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvSelectSize;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final LinearLayout vContent;

  private ItemBuyLookRowBinding(@NonNull LinearLayout rootView, @NonNull CAButton btnAdded,
      @NonNull CAButton btnBuy, @NonNull View ivBottom, @NonNull ImageView ivPicProduct,
      @NonNull RelativeLayout rlButtons, @NonNull RelativeLayout rlSelector,
      @NonNull TextView tvCondiction, @NonNull TextView tvProduct, @NonNull TextView tvSelectSize,
      @NonNull TextView tvSize, @NonNull LinearLayout vContent) {
    this.rootView = rootView;
    this.btnAdded = btnAdded;
    this.btnBuy = btnBuy;
    this.ivBottom = ivBottom;
    this.ivPicProduct = ivPicProduct;
    this.rlButtons = rlButtons;
    this.rlSelector = rlSelector;
    this.tvCondiction = tvCondiction;
    this.tvProduct = tvProduct;
    this.tvSelectSize = tvSelectSize;
    this.tvSize = tvSize;
    this.vContent = vContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyLookRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyLookRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root; parent only supplies layout params, and a true
    // attachToParent with a null parent fails on the addView below.
    View root = inflater.inflate(R.layout.item_buy_look_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyLookRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // With eleven lookups, the failure message shows how far binding got. For example, a message
    // naming tvSelectSize means btnAdded through tvProduct were all found, since each id is
    // checked only after the ones before it succeed.
    missingId: {
      id = R.id.btnAdded;
      CAButton btnAdded = ViewBindings.findChildViewById(rootView, id);
      if (btnAdded == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      CAButton btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivBottom;
      View ivBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivBottom == null) {
        break missingId;
      }

      id = R.id.ivPicProduct;
      ImageView ivPicProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivPicProduct == null) {
        break missingId;
      }

      id = R.id.rlButtons;
      RelativeLayout rlButtons = ViewBindings.findChildViewById(rootView, id);
      if (rlButtons == null) {
        break missingId;
      }

      id = R.id.rlSelector;
      RelativeLayout rlSelector = ViewBindings.findChildViewById(rootView, id);
      if (rlSelector == null) {
        break missingId;
      }

      id = R.id.tvCondiction;
      TextView tvCondiction = ViewBindings.findChildViewById(rootView, id);
      if (tvCondiction == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvSelectSize;
      TextView tvSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSize == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The id resource is v_content while the field is vContent, so renaming either side must
      // keep this lookup pointing at the layout's actual id.
      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException after all lookups have passed.
      return new ItemBuyLookRowBinding((LinearLayout) rootView, btnAdded, btnBuy, ivBottom,
          ivPicProduct, rlButtons, rlSelector, tvCondiction, tvProduct, tvSelectSize, tvSize,
          vContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
