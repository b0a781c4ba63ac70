/*
 * Gives typed access to the card_promoter_minhacea layout: its ConstraintLayout root and three
 * required TextViews. Either inflate overload loads the layout and passes its root to bind, which
 * looks up the three views in order and builds the binding. If one is missing, bind throws instead
 * of returning a partial binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class CardPromoterMinhaceaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnowMore;

  @NonNull
  public final TextView tvPromoter;

  @NonNull
  public final TextView tvPromoterText;

  private CardPromoterMinhaceaBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvKnowMore, @NonNull TextView tvPromoter, @NonNull TextView tvPromoterText) {
    this.rootView = rootView;
    this.tvKnowMore = tvKnowMore;
    this.tvPromoter = tvPromoter;
    this.tvPromoterText = tvPromoterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPromoterMinhaceaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPromoterMinhaceaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Keeping attachToRoot false makes inflate return
    // the root rather than the parent, and a true attachToParent then needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.card_promoter_minhacea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPromoterMinhaceaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first null lookup leaves the block, so only that view is named, and any lookups after it
    // are skipped.
    missingId: {
      id = R.id.tv_know_more;
      TextView tvKnowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvKnowMore == null) {
        break missingId;
      }

      id = R.id.tv_promoter;
      TextView tvPromoter = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoter == null) {
        break missingId;
      }

      id = R.id.tv_promoter_text;
      TextView tvPromoterText = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new CardPromoterMinhaceaBinding((ConstraintLayout) rootView, tvKnowMore, tvPromoter,
          tvPromoterText);
    }
    // id still holds the missing view, for example R.id.tv_promoter, which is shown as its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
