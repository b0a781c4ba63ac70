/*
 * Holds typed references to an inflated layout's root and seven children: two images, four text
 * views and a plain View. Both inflate overloads create the tree and delegate to bind. Bind
 * resolves each child by id in a fixed order and either returns a fully populated holder or
 * throws, naming the first absent id. No holder is ever built with a null field.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaLabelValueIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is the root view itself, reached under its layout id; it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivLeftIcon;

  @NonNull
  public final TextView tvAlertLabel;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View vSeparator;

  private CeaLabelValueIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ImageView ivEye,
      @NonNull ImageView ivLeftIcon, @NonNull TextView tvAlertLabel,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvSecondLabel, @NonNull TextView tvValue,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.ivEye = ivEye;
    this.ivLeftIcon = ivLeftIcon;
    this.tvAlertLabel = tvAlertLabel;
    this.tvFirstLabel = tvFirstLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvValue = tvValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelValueIconBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached; the caller must add it to a
    // container before it can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelValueIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below rather than by the inflater, and a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cea_label_value_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelValueIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // Casting the root to the layout class fails with ClassCastException when bind gets a root
      // of another type.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // The lookup order decides which id is reported. If ivEye is present but ivLeftIcon and
      // tvValue are missing, the message names ivLeftIcon.
      id = R.id.ivEye;
      ImageView ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivLeftIcon;
      ImageView ivLeftIcon = rootView.findViewById(id);
      if (ivLeftIcon == null) {
        break missingId;
      }

      id = R.id.tvAlertLabel;
      TextView tvAlertLabel = rootView.findViewById(id);
      if (tvAlertLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = rootView.findViewById(id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = rootView.findViewById(id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // After this last lookup succeeds, all seven children are known to be present, and the
      // constructor is called.
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      return new CeaLabelValueIconBinding((ConstraintLayout) rootView, clContainer, ivEye,
          ivLeftIcon, tvAlertLabel, tvFirstLabel, tvSecondLabel, tvValue, vSeparator);
    }
    // The id variable holds whichever lookup broke out of the block, and its resource name forms
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
