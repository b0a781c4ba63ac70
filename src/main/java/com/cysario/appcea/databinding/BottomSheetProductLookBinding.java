/*
 * Binds the product look bottom sheet by resolving nine child views into final fields: two
 * material buttons, a close image, a detail container, a card holding a ViewPager2, a RecyclerView
 * and two text views. Callers either use one of the two inflate overloads, which both end in bind,
 * or call bind on a view that is already inflated. bind checks the children in a fixed order and
 * stops at the first one that is absent. A layout missing several of them therefore reports only
 * the earliest in that order.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.cysario.appcea.R;

/** A view binding class for the view of bottom_sheet_product_look.xml. */
public final class BottomSheetProductLookBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout; getRoot() returns it, and it is not
   * searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAddToBag;

  @NonNull
  public final AppCompatImageView buttonClose;

  @NonNull
  public final MaterialButton buttonDetail;

  @NonNull
  public final ConstraintLayout cardDetail;

  @NonNull
  public final MaterialCardView cardViewPager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView textViewProductName;

  @NonNull
  public final MaterialTextView textViewSizeTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private BottomSheetProductLookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAddToBag, @NonNull AppCompatImageView buttonClose,
      @NonNull MaterialButton buttonDetail, @NonNull ConstraintLayout cardDetail,
      @NonNull MaterialCardView cardViewPager, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView textViewProductName,
      @NonNull MaterialTextView textViewSizeTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.buttonAddToBag = buttonAddToBag;
    this.buttonClose = buttonClose;
    this.buttonDetail = buttonDetail;
    this.cardDetail = cardDetail;
    this.cardViewPager = cardViewPager;
    this.recyclerView = recyclerView;
    this.textViewProductName = textViewProductName;
    this.textViewSizeTitle = textViewSizeTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductLookBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; a parent given with false supplies layout
    // params without the view being added.
    View root = inflater.inflate(R.layout.bottom_sheet_product_look, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductLookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Each failed lookup breaks straight to the error path below while id still holds the failing
    // id; the return inside the block is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.buttonAddToBag;
      // The found view is cast to the declared field type on assignment, so a view with the right
      // id but a different class throws ClassCastException here rather than the missing-view
      // error.
      MaterialButton buttonAddToBag = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToBag == null) {
        break missingId;
      }

      id = R.id.buttonClose;
      AppCompatImageView buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.buttonDetail;
      MaterialButton buttonDetail = ViewBindings.findChildViewById(rootView, id);
      if (buttonDetail == null) {
        break missingId;
      }

      id = R.id.cardDetail;
      ConstraintLayout cardDetail = ViewBindings.findChildViewById(rootView, id);
      if (cardDetail == null) {
        break missingId;
      }

      id = R.id.cardViewPager;
      MaterialCardView cardViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cardViewPager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewProductName;
      MaterialTextView textViewProductName = ViewBindings.findChildViewById(rootView, id);
      if (textViewProductName == null) {
        break missingId;
      }

      id = R.id.textViewSizeTitle;
      MaterialTextView textViewSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSizeTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root of the wrong type fails
      // last.
      return new BottomSheetProductLookBinding((ConstraintLayout) rootView, buttonAddToBag,
          buttonClose, buttonDetail, cardDetail, cardViewPager, recyclerView, textViewProductName,
          textViewSizeTitle, viewPager);
    }
    // getResourceName yields the package:type/entry form; for example, a failed buttonClose lookup
    // gives a name ending in id/buttonClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
