/*
 * Wraps the cea_beneficiary_item layout, exposing a label, a title, a value and a separator as
 * typed, final fields. inflate builds the tree and hands it to bind; bind also works on a tree
 * that was inflated elsewhere. bind checks the four children in the order tvLabel, tvTitle,
 * tvValue, vSeparator, and stops at the first gap. The binding exists only when all four are
 * present under a ConstraintLayout root.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaBeneficiaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  /**
   * A plain View, so whatever kind of view carries the id passes the check.
   */
  @NonNull
  public final View vSeparator;

  private CeaBeneficiaryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel,
      @NonNull TextView tvTitle, @NonNull TextView tvValue, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBeneficiaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBeneficiaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so that attachment depends only on the flag below, while
    // a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.cea_beneficiary_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBeneficiaryItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvLabel;
      // Each lookup returns the first view with the id found in the tree, so a repeated id
      // resolves to that first match.
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      // Because the target type is View, only a missing id can fail this step.
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the top element is not a ConstraintLayout.
      return new CeaBeneficiaryItemBinding((ConstraintLayout) rootView, tvLabel, tvTitle, tvValue,
          vSeparator);
    }
    // If tvValue and vSeparator are both missing, tvValue is reported, because it comes third in
    // the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
