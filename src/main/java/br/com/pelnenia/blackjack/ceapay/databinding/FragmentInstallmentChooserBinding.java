/*
 * Holds typed references to the views of the fragment_installment_chooser layout: two
 * CEALabelValue components, a RecyclerView, three text views, a separator and two guidelines.
 * inflate creates the tree from the layout resource and passes its root to bind. bind resolves the
 * nine children by id in a fixed order and builds the binding only when all of them are present.
 * The public final fields never change after construction, and getRoot gives the caller the top
 * view to display.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValue;

public final class FragmentInstallmentChooserBinding implements ViewBinding {
  /**
   * The top of the tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValue lvExpiration;

  @NonNull
  public final CEALabelValue lvMinimumAmount;

  @NonNull
  public final RecyclerView rvButtonOptions;

  @NonNull
  public final TextView tvInstallmentOptions;

  @NonNull
  public final TextView tvOtherOptions;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator2;

  private FragmentInstallmentChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEALabelValue lvExpiration, @NonNull CEALabelValue lvMinimumAmount,
      @NonNull RecyclerView rvButtonOptions, @NonNull TextView tvInstallmentOptions,
      @NonNull TextView tvOtherOptions, @NonNull TextView tvTitle, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvExpiration = lvExpiration;
    this.lvMinimumAmount = lvMinimumAmount;
    this.rvButtonOptions = rvButtonOptions;
    this.tvInstallmentOptions = tvInstallmentOptions;
    this.tvOtherOptions = tvOtherOptions;
    this.tvTitle = tvTitle;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstallmentChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the parent branch below is skipped, so the null parent
    // is never used and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_installment_chooser, parent, false);
    // Only this branch uses parent, so passing true for attachToParent requires a non-null parent.
    // The view is added before bind runs, so bind sees the same tree in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentChooserBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Labelled block: any lookup that returns null breaks out past the return to the throw below,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.lvExpiration;
      CEALabelValue lvExpiration = rootView.findViewById(id);
      if (lvExpiration == null) {
        break missingId;
      }

      id = R.id.lvMinimumAmount;
      CEALabelValue lvMinimumAmount = rootView.findViewById(id);
      if (lvMinimumAmount == null) {
        break missingId;
      }

      id = R.id.rvButtonOptions;
      RecyclerView rvButtonOptions = rootView.findViewById(id);
      if (rvButtonOptions == null) {
        break missingId;
      }

      id = R.id.tvInstallmentOptions;
      TextView tvInstallmentOptions = rootView.findViewById(id);
      if (tvInstallmentOptions == null) {
        break missingId;
      }

      id = R.id.tvOtherOptions;
      TextView tvOtherOptions = rootView.findViewById(id);
      if (tvOtherOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups have succeeded. A root of another type
      // passes every lookup and then fails with ClassCastException.
      return new FragmentInstallmentChooserBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, lvExpiration, lvMinimumAmount, rvButtonOptions, tvInstallmentOptions,
          tvOtherOptions, tvTitle, vSeparator2);
    }
    // id still holds the value set just before the failed lookup. For example, if both guidelines
    // exist but lvExpiration does not, the exception names lvExpiration and the later views are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
