/*
 * Inflates the include_card_promoter_showcase layout and exposes its ConstraintLayout root plus
 * six named children: a MaterialButton, an inner ConstraintLayout, an ImageButton and three
 * TextViews. Callers either inflate, which creates the view tree and may add it to a parent, or
 * call bind on a tree they already have. Both paths end in bind, which resolves every child in
 * field order and either returns a fully populated binding or throws. The fields are final, so the
 * references stay tied to the one view tree they were bound to.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class IncludeCardPromoterShowcaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btInstagram;

  @NonNull
  public final ConstraintLayout cardPromoterContent;

  @NonNull
  public final ImageButton ivArrow;

  @NonNull
  public final TextView tvInfoPromoter1;

  @NonNull
  public final TextView tvPromoterName;

  @NonNull
  public final TextView tvSinceDate;

  private IncludeCardPromoterShowcaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btInstagram, @NonNull ConstraintLayout cardPromoterContent,
      @NonNull ImageButton ivArrow, @NonNull TextView tvInfoPromoter1,
      @NonNull TextView tvPromoterName, @NonNull TextView tvSinceDate) {
    this.rootView = rootView;
    this.btInstagram = btInstagram;
    this.cardPromoterContent = cardPromoterContent;
    this.ivArrow = ivArrow;
    this.tvInfoPromoter1 = tvInfoPromoter1;
    this.tvPromoterName = tvPromoterName;
    this.tvSinceDate = tvSinceDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCardPromoterShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCardPromoterShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type, while the add, if any, is left to this method. A true attachToParent with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.include_card_promoter_showcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCardPromoterShowcaseBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run in a fixed order, so when several views are missing the exception names only the
    // first absent one. For example, card_promoter_content is reported only after btInstagram was
    // found, even if tvSinceDate is also gone.
    missingId: {
      id = R.id.btInstagram;
      MaterialButton btInstagram = ViewBindings.findChildViewById(rootView, id);
      if (btInstagram == null) {
        break missingId;
      }

      id = R.id.card_promoter_content;
      ConstraintLayout cardPromoterContent = ViewBindings.findChildViewById(rootView, id);
      if (cardPromoterContent == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageButton ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvInfoPromoter1;
      TextView tvInfoPromoter1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoPromoter1 == null) {
        break missingId;
      }

      id = R.id.tvPromoterName;
      TextView tvPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      return new IncludeCardPromoterShowcaseBinding((ConstraintLayout) rootView, btInstagram,
          cardPromoterContent, ivArrow, tvInfoPromoter1, tvPromoterName, tvSinceDate);
    }
    // getResourceName turns the numeric id left in id into its package-qualified type/name form,
    // so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
