/*
 * Holds typed references to the views of the cea_timeline layout: two AppCompatImageView
 * separators and three TextView steps under a ConstraintLayout root. Both inflate overloads end in
 * bind, and callers holding an already inflated view can call bind directly. bind builds an
 * instance only when every child is found, so a constructed binding never holds a null view.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSeparatorOne;

  @NonNull
  public final AppCompatImageView ivSeparatorTwo;

  @NonNull
  public final TextView tvStepOne;

  @NonNull
  public final TextView tvStepThree;

  @NonNull
  public final TextView tvStepTwo;

  private CeaTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSeparatorOne, @NonNull AppCompatImageView ivSeparatorTwo,
      @NonNull TextView tvStepOne, @NonNull TextView tvStepThree, @NonNull TextView tvStepTwo) {
    this.rootView = rootView;
    this.ivSeparatorOne = ivSeparatorOne;
    this.ivSeparatorTwo = ivSeparatorTwo;
    this.tvStepOne = tvStepOne;
    this.tvStepThree = tvStepThree;
    this.tvStepTwo = tvStepTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies layout params here, and
    // attaching is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaTimelineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the absent view; if
    // tvStepOne is missing, id is R.id.tvStepOne and both separators were already found.
    missingId: {
      id = R.id.ivSeparatorOne;
      AppCompatImageView ivSeparatorOne = rootView.findViewById(id);
      if (ivSeparatorOne == null) {
        break missingId;
      }

      id = R.id.ivSeparatorTwo;
      AppCompatImageView ivSeparatorTwo = rootView.findViewById(id);
      if (ivSeparatorTwo == null) {
        break missingId;
      }

      id = R.id.tvStepOne;
      TextView tvStepOne = rootView.findViewById(id);
      if (tvStepOne == null) {
        break missingId;
      }

      id = R.id.tvStepThree;
      TextView tvStepThree = rootView.findViewById(id);
      if (tvStepThree == null) {
        break missingId;
      }

      id = R.id.tvStepTwo;
      TextView tvStepTwo = rootView.findViewById(id);
      if (tvStepTwo == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CeaTimelineBinding((ConstraintLayout) rootView, ivSeparatorOne, ivSeparatorTwo,
          tvStepOne, tvStepThree, tvStepTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
