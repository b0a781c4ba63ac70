/*
 * Binds the item_step_ratting_list layout to typed fields: a ConstraintLayout root plus six
 * children, among them a CardView container and a StarRattingView, each found by id. Both inflate
 * overloads build the view and pass it to bind, which can also wrap a view inflated elsewhere.
 * bind looks the children up in field order and either returns a binding with all six set or
 * throws, so no instance ever holds a missing view.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StarRattingView;

public final class ItemStepRattingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the root, this CardView is a separate child found by the id container.
   */
  @NonNull
  public final CardView container;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemOpinionLabel;

  @NonNull
  public final ImageView itemOpinionOption;

  @NonNull
  public final StarRattingView itemRatting;

  @NonNull
  public final View separator;

  private ItemStepRattingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView container, @NonNull TextView itemLabel,
      @NonNull TextView itemOpinionLabel, @NonNull ImageView itemOpinionOption,
      @NonNull StarRattingView itemRatting, @NonNull View separator) {
    this.rootView = rootView;
    this.container = container;
    this.itemLabel = itemLabel;
    this.itemOpinionLabel = itemOpinionLabel;
    this.itemOpinionOption = itemOpinionOption;
    this.itemRatting = itemRatting;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepRattingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepRattingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params; the view is added below only
    // when attachToParent is true, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.item_step_ratting_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepRattingListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.container;
      // Each lookup assigns id before searching, so a null result leaves id pointing at that view
      // when the break runs.
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_opinion_label;
      TextView itemOpinionLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemOpinionLabel == null) {
        break missingId;
      }

      id = R.id.item_opinion_option;
      ImageView itemOpinionOption = ViewBindings.findChildViewById(rootView, id);
      if (itemOpinionOption == null) {
        break missingId;
      }

      id = R.id.item_ratting;
      StarRattingView itemRatting = ViewBindings.findChildViewById(rootView, id);
      if (itemRatting == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than a missing-view error.
      return new ItemStepRattingListBinding((ConstraintLayout) rootView, container, itemLabel,
          itemOpinionLabel, itemOpinionOption, itemRatting, separator);
    }
    // getResourceName gives the package:type/entry name of the id; with item_label and separator
    // both absent, the message names item_label, the first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
