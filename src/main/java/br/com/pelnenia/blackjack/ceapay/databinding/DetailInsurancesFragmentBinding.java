/*
 * Holds the views of the detail_insurances_fragment layout under a NestedScrollView root: a
 * CEAButton, a CEAGenericLoading, a ConstraintLayout Group, an ImageView, a RecyclerView and two
 * TextViews. Callers obtain an instance from either inflate overload or from bind on an existing
 * view, and all three paths run the same checks in bind. Each child is searched for by id in field
 * order; the first that is absent stops the search and becomes the subject of a
 * NullPointerException, so a returned binding has every field set.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class DetailInsurancesFragmentBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btHireInsurance;

  @NonNull
  public final CEAGenericLoading glLoading;

  /**
   * A Group is a ConstraintLayout helper that applies its own visibility to the views it
   * references, so toggling this field can show or hide several views at once.
   */
  @NonNull
  public final Group grpEmptyState;

  @NonNull
  public final ImageView ivEmptyState;

  @NonNull
  public final RecyclerView rvInsurances;

  @NonNull
  public final TextView tvEmptyDisclaimerSubTitle;

  @NonNull
  public final TextView tvEmptyDisclaimerTitle;

  private DetailInsurancesFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btHireInsurance, @NonNull CEAGenericLoading glLoading,
      @NonNull Group grpEmptyState, @NonNull ImageView ivEmptyState,
      @NonNull RecyclerView rvInsurances, @NonNull TextView tvEmptyDisclaimerSubTitle,
      @NonNull TextView tvEmptyDisclaimerTitle) {
    this.rootView = rootView;
    this.btHireInsurance = btHireInsurance;
    this.glLoading = glLoading;
    this.grpEmptyState = grpEmptyState;
    this.ivEmptyState = ivEmptyState;
    this.rvInsurances = rvInsurances;
    this.tvEmptyDisclaimerSubTitle = tvEmptyDisclaimerSubTitle;
    this.tvEmptyDisclaimerTitle = tvEmptyDisclaimerTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInsurancesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params to the inflater; attaching happens below
    // through addView, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.detail_insurances_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInsurancesFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Seven lookups, each recording its id first; with rvInsurances missing, id ends as
    // R.id.rvInsurances after four successes and the two TextViews are never searched.
    missingId: {
      id = R.id.btHireInsurance;
      CEAButton btHireInsurance = rootView.findViewById(id);
      if (btHireInsurance == null) {
        break missingId;
      }

      id = R.id.glLoading;
      CEAGenericLoading glLoading = rootView.findViewById(id);
      if (glLoading == null) {
        break missingId;
      }

      id = R.id.grpEmptyState;
      // Group is looked up like any other view, so it must carry this id in the inflated
      // hierarchy.
      Group grpEmptyState = rootView.findViewById(id);
      if (grpEmptyState == null) {
        break missingId;
      }

      id = R.id.ivEmptyState;
      ImageView ivEmptyState = rootView.findViewById(id);
      if (ivEmptyState == null) {
        break missingId;
      }

      id = R.id.rvInsurances;
      RecyclerView rvInsurances = rootView.findViewById(id);
      if (rvInsurances == null) {
        break missingId;
      }

      id = R.id.tvEmptyDisclaimerSubTitle;
      TextView tvEmptyDisclaimerSubTitle = rootView.findViewById(id);
      if (tvEmptyDisclaimerSubTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyDisclaimerTitle;
      TextView tvEmptyDisclaimerTitle = rootView.findViewById(id);
      if (tvEmptyDisclaimerTitle == null) {
        break missingId;
      }

      // Reached only when all seven children exist; a root that is not a NestedScrollView makes
      // the cast throw ClassCastException.
      return new DetailInsurancesFragmentBinding((NestedScrollView) rootView, btHireInsurance,
          glLoading, grpEmptyState, ivEmptyState, rvInsurances, tvEmptyDisclaimerSubTitle,
          tvEmptyDisclaimerTitle);
    }
    // The id left by the failed step is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
