/*
 * Binds the filter screen layout. inflate builds R.layout.activity_filter and passes it to bind,
 * which looks up the apply button and the expandable list by id and throws a NullPointerException
 * naming the first one it cannot find. The filterView field needs no lookup because it is the root
 * view itself.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btnApplyFilters;

  @NonNull
  public final ExpandableListView expandableListViewFilter;

  @NonNull
  public final RelativeLayout filterView;

  private ActivityFilterBinding(@NonNull RelativeLayout rootView, @NonNull CAButton btnApplyFilters,
      @NonNull ExpandableListView expandableListViewFilter,
      @NonNull RelativeLayout filterView) {
    this.rootView = rootView;
    this.btnApplyFilters = btnApplyFilters;
    this.expandableListViewFilter = expandableListViewFilter;
    this.filterView = filterView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The same object as filterView, since bind stores rootView in both fields.
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout params; attaching happens below and
    // only when attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the two lookups inside this block can reach the exception; btn_apply_filters is tried
    // first, so when both are missing the message names that id.
    missingId: {
      id = R.id.btn_apply_filters;
      CAButton btnApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilters == null) {
        break missingId;
      }

      id = R.id.expandable_list_view_filter;
      ExpandableListView expandableListViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (expandableListViewFilter == null) {
        break missingId;
      }

      // No search is made for filterView, so it can never trigger the missing-view exception; both
      // casts throw ClassCastException if the root is not a RelativeLayout.
      RelativeLayout filterView = (RelativeLayout) rootView;

      return new ActivityFilterBinding((RelativeLayout) rootView, btnApplyFilters,
          expandableListViewFilter, filterView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
