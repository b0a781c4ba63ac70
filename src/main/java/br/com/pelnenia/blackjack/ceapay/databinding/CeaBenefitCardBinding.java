/*
 * Wraps the cea_benefit_card layout, giving typed, final access to a list and a title. inflate
 * builds the tree and passes it to bind; bind alone serves trees built elsewhere. bind requires
 * rvContent and tvTitle under a ConstraintLayout root before it builds the binding.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaBenefitCardBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  private CeaBenefitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBenefitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBenefitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag check below decides, and a given parent still
    // shapes the layout params.
    View root = inflater.inflate(R.layout.cea_benefit_card, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBenefitCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of any other class throws ClassCastException, even though both children were found.
      return new CeaBenefitCardBinding((ConstraintLayout) rootView, rvContent, tvTitle);
    }
    // id names the lookup that failed; a missing rvContent is reported before tvTitle is ever
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
