/*
 * Wraps the card list layout, rooted at a CoordinatorLayout, with typed references to its
 * container, title, RecyclerView and two included layouts. inflate turns the layout resource into
 * views and passes the root to bind, which checks five ids in order and throws on the first it
 * cannot find. The error and shimmer includes are wrapped by handing the found view to
 * HomeErrorRefactoringBinding.bind and FragmentCardShimmerBinding.bind.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class FragmentCardListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout cardListContainer;

  @NonNull
  public final HomeErrorRefactoringBinding cardListError;

  @NonNull
  public final ElaTextView cardListTitle;

  @NonNull
  public final RecyclerView cardRc;

  /**
   * The id name v_card_shimmer matches the detail screen's, but here it is bound with
   * FragmentCardShimmerBinding, so the class is chosen per layout.
   */
  @NonNull
  public final FragmentCardShimmerBinding vCardShimmer;

  private FragmentCardListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout cardListContainer,
      @NonNull HomeErrorRefactoringBinding cardListError, @NonNull ElaTextView cardListTitle,
      @NonNull RecyclerView cardRc, @NonNull FragmentCardShimmerBinding vCardShimmer) {
    this.rootView = rootView;
    this.cardListContainer = cardListContainer;
    this.cardListError = cardListError;
    this.cardListTitle = cardListTitle;
    this.cardRc = cardRc;
    this.vCardShimmer = vCardShimmer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params come from parent, then attaches
    // by hand; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if card_rc is missing, card_list_container, card_list_error and card_list_title
    // have already been found and bound, and the exception names card_rc.
    missingId: {
      id = R.id.card_list_container;
      LinearLayout cardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardListContainer == null) {
        break missingId;
      }

      id = R.id.card_list_error;
      View cardListError = ViewBindings.findChildViewById(rootView, id);
      if (cardListError == null) {
        break missingId;
      }
      HomeErrorRefactoringBinding binding_cardListError = HomeErrorRefactoringBinding.bind(cardListError);

      id = R.id.card_list_title;
      ElaTextView cardListTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardListTitle == null) {
        break missingId;
      }

      id = R.id.card_rc;
      RecyclerView cardRc = ViewBindings.findChildViewById(rootView, id);
      if (cardRc == null) {
        break missingId;
      }

      id = R.id.v_card_shimmer;
      View vCardShimmer = ViewBindings.findChildViewById(rootView, id);
      if (vCardShimmer == null) {
        break missingId;
      }
      FragmentCardShimmerBinding binding_vCardShimmer = FragmentCardShimmerBinding.bind(vCardShimmer);

      return new FragmentCardListBinding((CoordinatorLayout) rootView, cardListContainer,
          binding_cardListError, cardListTitle, cardRc, binding_vCardShimmer);
    }
    // The numeric id left by the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
