/*
 * Binds item_refine_simple_select, a ConstraintLayout root holding a nested RefineGroupView, a
 * check image and a label. inflate builds the tree and bind resolves the three children by id in
 * field order, so a layout missing any of them never yields a holder; bind throws a
 * NullPointerException naming the first id not found instead. The fields are final references to
 * the views bind found, so the holder reflects the tree at bind time.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.refine.components.group.RefineGroupView;

public final class ItemRefineSimpleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names join the id parts, e.g. layItemGroupSimpleRowSingle_groupView becomes
   * layItemGroupSimpleRowSingleGroupView; the label's id uses a different prefix from the other
   * two views, so search the layout by the exact id.
   */
  @NonNull
  public final RefineGroupView layItemGroupSimpleRowSingleGroupView;

  @NonNull
  public final AppCompatImageView layItemGroupSimpleRowSingleIvCheck;

  @NonNull
  public final AppCompatTextView layItemRefineGroupSimpleRowTvLabel;

  private ItemRefineSimpleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefineGroupView layItemGroupSimpleRowSingleGroupView,
      @NonNull AppCompatImageView layItemGroupSimpleRowSingleIvCheck,
      @NonNull AppCompatTextView layItemRefineGroupSimpleRowTvLabel) {
    this.rootView = rootView;
    this.layItemGroupSimpleRowSingleGroupView = layItemGroupSimpleRowSingleGroupView;
    this.layItemGroupSimpleRowSingleIvCheck = layItemGroupSimpleRowSingleIvCheck;
    this.layItemRefineGroupSimpleRowTvLabel = layItemRefineGroupSimpleRowTvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefineSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefineSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a null parent the layout gets no parent layout params; this is what the one-argument
    // inflate passes.
    View root = inflater.inflate(R.layout.item_refine_simple_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefineSimpleSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error: with both the group view and the label missing, id stays
      // at layItemGroupSimpleRowSingle_groupView and the message names it.
      id = R.id.layItemGroupSimpleRowSingle_groupView;
      RefineGroupView layItemGroupSimpleRowSingleGroupView = ViewBindings.findChildViewById(rootView, id);
      if (layItemGroupSimpleRowSingleGroupView == null) {
        break missingId;
      }

      id = R.id.layItemGroupSimpleRowSingle_ivCheck;
      AppCompatImageView layItemGroupSimpleRowSingleIvCheck = ViewBindings.findChildViewById(rootView, id);
      if (layItemGroupSimpleRowSingleIvCheck == null) {
        break missingId;
      }

      id = R.id.layItemRefineGroupSimpleRow_tvLabel;
      AppCompatTextView layItemRefineGroupSimpleRowTvLabel = ViewBindings.findChildViewById(rootView, id);
      if (layItemRefineGroupSimpleRowTvLabel == null) {
        break missingId;
      }

      // The root cast comes last, after all three children are found.
      return new ItemRefineSimpleSelectBinding((ConstraintLayout) rootView,
          layItemGroupSimpleRowSingleGroupView, layItemGroupSimpleRowSingleIvCheck,
          layItemRefineGroupSimpleRowTvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
