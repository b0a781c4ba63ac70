/*
 * Binds the item_step_dropdown_list layout: its ConstraintLayout root doubles as container, and
 * two children, selector_indicator and text_value, are found by id. Both inflate overloads build
 * the view and hand it to bind. bind checks the children in a fixed order and throws
 * NullPointerException naming the first one it cannot find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ItemStepDropdownListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root, since it is the cast root view and not a separate lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View selectorIndicator;

  @NonNull
  public final TextView textValue;

  private ItemStepDropdownListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View selectorIndicator,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.container = container;
    this.selectorIndicator = selectorIndicator;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only shapes the layout params; addView then
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_step_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepDropdownListBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Casting first means a root that is not a ConstraintLayout fails with ClassCastException
      // before any child is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.selector_indicator;
      View selectorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectorIndicator == null) {
        break missingId;
      }

      id = R.id.text_value;
      TextView textValue = ViewBindings.findChildViewById(rootView, id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemStepDropdownListBinding((ConstraintLayout) rootView, container,
          selectorIndicator, textValue);
    }
    // id still holds the last value assigned, so the message names the lookup that returned null;
    // with both children missing it names selector_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
