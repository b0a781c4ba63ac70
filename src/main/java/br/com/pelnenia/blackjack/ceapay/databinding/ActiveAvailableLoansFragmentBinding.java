/*
 * Wraps the active_available_loans_fragment layout so that callers get its child views as typed,
 * final fields instead of looking each one up. Either inflate builds the view tree and passes it
 * to bind, or bind is called on a tree that was inflated elsewhere. bind checks five children in a
 * fixed order and creates the object only after all of them are found. The root view must be a
 * NestedScrollView. The fields never change after construction, so a binding always reflects the
 * tree as it was at bind time.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAViewPager;

public final class ActiveAvailableLoansFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAViewPager ceaViewPagerFragments;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading profileLoader;

  @NonNull
  public final TextView tvServices;

  private ActiveAvailableLoansFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAViewPager ceaViewPagerFragments, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEAGenericLoading profileLoader,
      @NonNull TextView tvServices) {
    this.rootView = rootView;
    this.ceaViewPagerFragments = ceaViewPagerFragments;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.profileLoader = profileLoader;
    this.tvServices = tvServices;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveAvailableLoansFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, so the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveAvailableLoansFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the root itself, while a non-null parent still
    // supplies its layout params; attaching happens below, so one path serves both cases.
    View root = inflater.inflate(R.layout.active_available_loans_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveAvailableLoansFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ceaViewPager_fragments;
      CEAViewPager ceaViewPagerFragments = rootView.findViewById(id);
      if (ceaViewPagerFragments == null) {
        break missingId;
      }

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

      id = R.id.profileLoader;
      CEAGenericLoading profileLoader = rootView.findViewById(id);
      if (profileLoader == null) {
        break missingId;
      }

      id = R.id.tvServices;
      TextView tvServices = rootView.findViewById(id);
      if (tvServices == null) {
        break missingId;
      }

      // Even when all five children are present, this cast throws ClassCastException if the root
      // is not a NestedScrollView.
      return new ActiveAvailableLoansFragmentBinding((NestedScrollView) rootView,
          ceaViewPagerFragments, guidelineEnd, guidelineStart, profileLoader, tvServices);
    }
    // id still holds the lookup that failed, so if guideline_end and tvServices are both absent,
    // the message names guideline_end because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
