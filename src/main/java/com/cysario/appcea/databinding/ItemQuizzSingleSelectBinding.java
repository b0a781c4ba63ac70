/*
 * Binds item_quizz_single_select to six required children, including a Lottie animation view and
 * two text views, found by id under the root. The inflate overloads build the tree from the layout
 * and pass it to bind. bind checks the ids one by one in field order and returns a holder with
 * final references once all six exist; otherwise it throws a NullPointerException naming the first
 * id not found. The holder does no further lookups, so each field refers to the view that existed
 * at bind time.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysario.appcea.R;

public final class ItemQuizzSingleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivQuizzChecker;

  @NonNull
  public final LottieAnimationView lavQuizz;

  /**
   * Typed ConstraintLayout here, so the layout's right_space element must be one; a different type
   * under that id fails the assignment in bind with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rightSpace;

  @NonNull
  public final TextView tvItemChildrenSelect;

  @NonNull
  public final TextView tvQuizzLetter;

  private ItemQuizzSingleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivQuizzChecker,
      @NonNull LottieAnimationView lavQuizz, @NonNull ConstraintLayout rightSpace,
      @NonNull TextView tvItemChildrenSelect, @NonNull TextView tvQuizzLetter) {
    this.rootView = rootView;
    this.container = container;
    this.ivQuizzChecker = ivQuizzChecker;
    this.lavQuizz = lavQuizz;
    this.rightSpace = rightSpace;
    this.tvItemChildrenSelect = tvItemChildrenSelect;
    this.tvQuizzLetter = tvQuizzLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizzSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizzSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_quizz_single_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizzSingleSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The six lookups run in field order; if lavQuizz is absent, id is left at R.id.lavQuizz and
      // right_space, tv_item_children_select and tvQuizzLetter are never searched.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ivQuizzChecker;
      ImageView ivQuizzChecker = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizzChecker == null) {
        break missingId;
      }

      id = R.id.lavQuizz;
      LottieAnimationView lavQuizz = ViewBindings.findChildViewById(rootView, id);
      if (lavQuizz == null) {
        break missingId;
      }

      id = R.id.right_space;
      ConstraintLayout rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.tv_item_children_select;
      TextView tvItemChildrenSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildrenSelect == null) {
        break missingId;
      }

      id = R.id.tvQuizzLetter;
      TextView tvQuizzLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizzLetter == null) {
        break missingId;
      }

      return new ItemQuizzSingleSelectBinding((ConstraintLayout) rootView, container, ivQuizzChecker,
          lavQuizz, rightSpace, tvItemChildrenSelect, tvQuizzLetter);
    }
    // getResourceName turns the saved int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
