/*
 * Gives typed access to fragment_card_statement: a CoordinatorLayout root holding a container, a
 * months TabLayout and a months ViewPager2, plus an error view and a shimmer placeholder that are
 * each wrapped in their own binding. The inflate overloads build the tree and hand it to bind.
 * bind resolves every required child by id and either returns a complete binding or throws naming
 * the first id it could not find. Fields are final and set once, so a binding never holds only
 * some of its views.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cysario.appcea.R;

public final class FragmentCardStatementBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout cardStatementContainer;

  @NonNull
  public final HomeErrorRefactoringBinding cardStatementError;

  @NonNull
  public final TabLayout cardStatementMonthsTab;

  @NonNull
  public final ViewPager2 cardStatementMonthsVp;

  @NonNull
  public final FragmentCardStatementShimmerBinding vCardShimmer;

  private FragmentCardStatementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout cardStatementContainer,
      @NonNull HomeErrorRefactoringBinding cardStatementError,
      @NonNull TabLayout cardStatementMonthsTab, @NonNull ViewPager2 cardStatementMonthsVp,
      @NonNull FragmentCardStatementShimmerBinding vCardShimmer) {
    this.rootView = rootView;
    this.cardStatementContainer = cardStatementContainer;
    this.cardStatementError = cardStatementError;
    this.cardStatementMonthsTab = cardStatementMonthsTab;
    this.cardStatementMonthsVp = cardStatementMonthsVp;
    this.vCardShimmer = vCardShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params from it, but attaching is done separately
    // below; with attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_card_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardStatementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // A break leaves this block with id still set to the failed lookup, and the return at its end
    // is the only other exit. If card_statement_months_tab is absent, the first two lookups
    // succeed and the error names card_statement_months_tab.
    missingId: {
      id = R.id.card_statement_container;
      ConstraintLayout cardStatementContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementContainer == null) {
        break missingId;
      }

      id = R.id.card_statement_error;
      View cardStatementError = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementError == null) {
        break missingId;
      }
      // The included error view is wrapped right after it is found, so an exception from
      // HomeErrorRefactoringBinding.bind surfaces before any later id is checked.
      HomeErrorRefactoringBinding binding_cardStatementError = HomeErrorRefactoringBinding.bind(cardStatementError);

      id = R.id.card_statement_months_tab;
      TabLayout cardStatementMonthsTab = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementMonthsTab == null) {
        break missingId;
      }

      id = R.id.card_statement_months_vp;
      ViewPager2 cardStatementMonthsVp = ViewBindings.findChildViewById(rootView, id);
      if (cardStatementMonthsVp == null) {
        break missingId;
      }

      id = R.id.v_card_shimmer;
      View vCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vCardShimmer == null) {
        break missingId;
      }
      // FragmentCardStatementShimmerBinding.bind casts this child to ShimmerFrameLayout, so a
      // placeholder of another type throws ClassCastException rather than the missing-view error.
      FragmentCardStatementShimmerBinding binding_vCardShimmer = FragmentCardStatementShimmerBinding.bind(vCardShimmer);

      return new FragmentCardStatementBinding((CoordinatorLayout) rootView, cardStatementContainer,
          binding_cardStatementError, cardStatementMonthsTab, cardStatementMonthsVp,
          binding_vCardShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
