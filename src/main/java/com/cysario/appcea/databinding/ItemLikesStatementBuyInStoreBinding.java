/*
 * Binds the buy-in-store likes statement item to typed references under a LinearLayout root: two
 * image views and nine text views arranged as label and value pairs plus a standalone message.
 * inflate builds the layout and calls bind. bind checks all eleven ids one by one and builds the
 * object only if every one is found; otherwise it throws naming the first absent id. The private
 * constructor is called only from bind, so every field holds a view that bind found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemLikesStatementBuyInStoreBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is not looked up by id, so it is kept
   * separate from the eleven child views.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlert;

  @NonNull
  public final ImageView ivBlueRectangle;

  @NonNull
  public final TextView tvAccumulatedLikesLabel;

  @NonNull
  public final TextView tvAccumulatedLikesValue;

  @NonNull
  public final TextView tvBuy50More;

  @NonNull
  public final TextView tvBuyLabel;

  @NonNull
  public final TextView tvBuyValue;

  @NonNull
  public final TextView tvExpirationDateLabel;

  @NonNull
  public final TextView tvExpirationDateValue;

  @NonNull
  public final TextView tvYouBoughtAtLabel;

  @NonNull
  public final TextView tvYouBoughtAtValue;

  /**
   * Called only from bind after every lookup has passed, so it stores the eleven views as given
   * without checking them again.
   */
  private ItemLikesStatementBuyInStoreBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAlert, @NonNull ImageView ivBlueRectangle,
      @NonNull TextView tvAccumulatedLikesLabel, @NonNull TextView tvAccumulatedLikesValue,
      @NonNull TextView tvBuy50More, @NonNull TextView tvBuyLabel, @NonNull TextView tvBuyValue,
      @NonNull TextView tvExpirationDateLabel, @NonNull TextView tvExpirationDateValue,
      @NonNull TextView tvYouBoughtAtLabel, @NonNull TextView tvYouBoughtAtValue) {
    this.rootView = rootView;
    this.ivAlert = ivAlert;
    this.ivBlueRectangle = ivBlueRectangle;
    this.tvAccumulatedLikesLabel = tvAccumulatedLikesLabel;
    this.tvAccumulatedLikesValue = tvAccumulatedLikesValue;
    this.tvBuy50More = tvBuy50More;
    this.tvBuyLabel = tvBuyLabel;
    this.tvBuyValue = tvBuyValue;
    this.tvExpirationDateLabel = tvExpirationDateLabel;
    this.tvExpirationDateValue = tvExpirationDateValue;
    this.tvYouBoughtAtLabel = tvYouBoughtAtLabel;
    this.tvYouBoughtAtValue = tvYouBoughtAtValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikesStatementBuyInStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesStatementBuyInStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach; parent, if given, only provides layout parameters,
    // and the explicit branch below attaches.
    View root = inflater.inflate(R.layout.item_likes_statement_buy_in_store, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesStatementBuyInStoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups go in a fixed order: the two images, then the accumulated likes pair, the buy
      // texts, the expiration pair and the bought-at pair. If both iv_alert and tv_buy_value are
      // missing, only iv_alert is reported, because the first break ends the block.
      id = R.id.iv_alert;
      ImageView ivAlert = ViewBindings.findChildViewById(rootView, id);
      if (ivAlert == null) {
        break missingId;
      }

      id = R.id.iv_blue_rectangle;
      ImageView ivBlueRectangle = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueRectangle == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_likes_label;
      TextView tvAccumulatedLikesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedLikesLabel == null) {
        break missingId;
      }

      id = R.id.tv_accumulated_likes_value;
      TextView tvAccumulatedLikesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatedLikesValue == null) {
        break missingId;
      }

      // Each step first writes the id being tried and then looks it up, so a break always leaves
      // id pointing at the view that was not found.
      id = R.id.tv_buy_50_more;
      TextView tvBuy50More = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy50More == null) {
        break missingId;
      }

      id = R.id.tv_buy_label;
      TextView tvBuyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyLabel == null) {
        break missingId;
      }

      id = R.id.tv_buy_value;
      TextView tvBuyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyValue == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date_label;
      TextView tvExpirationDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDateLabel == null) {
        break missingId;
      }

      id = R.id.tv_expiration_date_value;
      TextView tvExpirationDateValue = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDateValue == null) {
        break missingId;
      }

      id = R.id.tv_you_bought_at_label;
      TextView tvYouBoughtAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouBoughtAtLabel == null) {
        break missingId;
      }

      id = R.id.tv_you_bought_at_value;
      TextView tvYouBoughtAtValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYouBoughtAtValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // eleven children were found.
      return new ItemLikesStatementBuyInStoreBinding((LinearLayout) rootView, ivAlert,
          ivBlueRectangle, tvAccumulatedLikesLabel, tvAccumulatedLikesValue, tvBuy50More,
          tvBuyLabel, tvBuyValue, tvExpirationDateLabel, tvExpirationDateValue, tvYouBoughtAtLabel,
          tvYouBoughtAtValue);
    }
    // Only a break reaches this line, so the message names the one id that failed, e.g.
    // R.id.tv_you_bought_at_value when it is the only missing view; the views found before it are
    // dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
