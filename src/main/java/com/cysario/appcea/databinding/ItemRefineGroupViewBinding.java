/*
 * Binds item_refine_group_view, a LinearLayout root holding one required RefineGroupView. With a
 * single child, bind uses no labeled block and checks the one lookup directly: a missing view
 * gives a NullPointerException naming its id, and otherwise the holder wraps root and child.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.feature.showcase.refine.components.group.RefineGroupView;

public final class ItemRefineGroupViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RefineGroupView itemRefineGroupViewList;

  private ItemRefineGroupViewBinding(@NonNull LinearLayout rootView,
      @NonNull RefineGroupView itemRefineGroupViewList) {
    this.rootView = rootView;
    this.itemRefineGroupViewList = itemRefineGroupViewList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRefineGroupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRefineGroupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; it receives the view below only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_refine_group_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRefineGroupViewBinding bind(@NonNull View rootView) {
    int id = R.id.itemRefineGroupView_list;
    RefineGroupView itemRefineGroupViewList = ViewBindings.findChildViewById(rootView, id);
    // A view found under the id but of another type fails the assignment above with
    // ClassCastException, not with this NullPointerException.
    if (itemRefineGroupViewList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout for this cast.
    return new ItemRefineGroupViewBinding((LinearLayout) rootView, itemRefineGroupViewList);
  }
}
