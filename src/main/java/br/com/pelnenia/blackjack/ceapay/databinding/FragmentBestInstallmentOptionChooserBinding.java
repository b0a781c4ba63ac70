/*
 * Binds a ConstraintLayout-rooted layout that holds two guidelines, a RecyclerView and a title
 * TextView, and exposes them as non-null final fields. inflate creates the view tree and passes
 * its root to bind, which looks up all four children in turn. bind returns a binding only if every
 * child exists and otherwise throws a NullPointerException naming the first one missing.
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

/**
 * A view binding class for the layout R.layout.fragment_best_installment_option_chooser.
 */
public final class FragmentBestInstallmentOptionChooserBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so the layout's top element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView rvInstallmentOptions;

  @NonNull
  public final TextView tvTitle;

  private FragmentBestInstallmentOptionChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView rvInstallmentOptions, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rvInstallmentOptions = rvInstallmentOptions;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBestInstallmentOptionChooserBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBestInstallmentOptionChooserBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true, so the view is added only once, by
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_best_installment_option_chooser, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBestInstallmentOptionChooserBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // Because id is assigned just before each lookup, the error after a break reports exactly the
    // view that failed. For example, when rvInstallmentOptions is absent, tvTitle is never
    // searched for.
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

      id = R.id.rvInstallmentOptions;
      RecyclerView rvInstallmentOptions = rootView.findViewById(id);
      if (rvInstallmentOptions == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The constructor is private, so this line is the only place an instance is created.
      return new FragmentBestInstallmentOptionChooserBinding((ConstraintLayout) rootView,
          guidelineEnd, guidelineStart, rvInstallmentOptions, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
