/*
 * Binds the accumulated-emojis item of the likes statement to typed references: a RecyclerView for
 * the emojis and three text views for labels and the expiration value, all under a LinearLayout
 * root. inflate builds the layout and passes its root to bind. bind checks the four ids in a fixed
 * order and throws on the first one missing. Items for rvEmojis need their own adapter, which this
 * binding does not supply.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemLikesStatementAccumulatedEmojisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojis;

  @NonNull
  public final TextView tvExpirationDateLabel;

  @NonNull
  public final TextView tvExpirationDateValue;

  @NonNull
  public final TextView tvYouAccumulatedLabel;

  private ItemLikesStatementAccumulatedEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojis, @NonNull TextView tvExpirationDateLabel,
      @NonNull TextView tvExpirationDateValue, @NonNull TextView tvYouAccumulatedLabel) {
    this.rootView = rootView;
    this.rvEmojis = rvEmojis;
    this.tvExpirationDateLabel = tvExpirationDateLabel;
    this.tvExpirationDateValue = tvExpirationDateValue;
    this.tvYouAccumulatedLabel = tvYouAccumulatedLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikesStatementAccumulatedEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout parameters are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikesStatementAccumulatedEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so a non-null parent only provides layout
    // parameters; the branch below does the attaching.
    View root = inflater.inflate(R.layout.item_likes_statement_accumulated_emojis, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikesStatementAccumulatedEmojisBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookup order sets which id is reported when several are missing: rv_emojis, then both
      // expiration date views, then the accumulated label.
      id = R.id.rv_emojis;
      RecyclerView rvEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojis == null) {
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

      id = R.id.tv_you_accumulated_label;
      TextView tvYouAccumulatedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYouAccumulatedLabel == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // after all four children were found.
      return new ItemLikesStatementAccumulatedEmojisBinding((LinearLayout) rootView, rvEmojis,
          tvExpirationDateLabel, tvExpirationDateValue, tvYouAccumulatedLabel);
    }
    // Only a break reaches here, so id names the lookup that returned null, for example
    // R.id.tv_you_accumulated_label if only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
