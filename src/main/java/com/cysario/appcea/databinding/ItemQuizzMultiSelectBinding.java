/*
 * Binds item_quizz_multi_select to four required child views, container, imgItemSelected,
 * rightSpace and tvItemChildrenSelect, found by id under the root in bind. Both inflate overloads
 * end in bind, which either returns a holder with all four references or throws a
 * NullPointerException naming the first id not found, so callers never get a partly filled
 * binding. rightSpace is held only as a plain View, so any view type under that id satisfies it.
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

import com.cysario.appcea.R;

public final class ItemQuizzMultiSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imgItemSelected;

  @NonNull
  public final View rightSpace;

  @NonNull
  public final TextView tvItemChildrenSelect;

  private ItemQuizzMultiSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView imgItemSelected,
      @NonNull View rightSpace, @NonNull TextView tvItemChildrenSelect) {
    this.rootView = rootView;
    this.container = container;
    this.imgItemSelected = imgItemSelected;
    this.rightSpace = rightSpace;
    this.tvItemChildrenSelect = tvItemChildrenSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuizzMultiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuizzMultiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is null the view gets no layout params from it; the one-argument overload always
    // takes this path.
    View root = inflater.inflate(R.layout.item_quizz_multi_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuizzMultiSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and the first null stops the search; for example, a missing
      // right_space leaves id at that value and tv_item_children_select is never checked.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.img_item_selected;
      ImageView imgItemSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSelected == null) {
        break missingId;
      }

      id = R.id.right_space;
      View rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.tv_item_children_select;
      TextView tvItemChildrenSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvItemChildrenSelect == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with a missing-id error.
      return new ItemQuizzMultiSelectBinding((ConstraintLayout) rootView, container, imgItemSelected,
          rightSpace, tvItemChildrenSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
