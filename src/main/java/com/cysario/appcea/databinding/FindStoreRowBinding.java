/*
 * Gives typed, non-null references to the five required views of the find_store_row layout, whose
 * root must be a RelativeLayout. The one-argument inflate delegates to the three-argument one.
 * That method inflates the root detached, optionally attaches it, and then hands it to bind. bind
 * looks up the children in a fixed order and constructs the binding only when all are present;
 * otherwise it throws with the first missing ID.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FindStoreRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final TextView tvMoreInfo;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleSchedule;

  /**
   * Private; bind is the only caller and passes the cast root plus each child it found.
   */
  private FindStoreRowBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlCard,
      @NonNull TextView tvMoreInfo, @NonNull TextView tvSchedule, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleSchedule) {
    this.rootView = rootView;
    this.rlCard = rlCard;
    this.tvMoreInfo = tvMoreInfo;
    this.tvSchedule = tvSchedule;
    this.tvTitle = tvTitle;
    this.tvTitleSchedule = tvTitleSchedule;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindStoreRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindStoreRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by inflate. A true flag with a null
    // parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.find_store_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindStoreRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // A failed lookup exits this block with id holding the missing view's ID. For example, a row
    // without tvSchedule yields a message naming tvSchedule even if tvTitle is also absent,
    // because tvSchedule is checked first.
    missingId: {
      id = R.id.rlCard;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.tvMoreInfo;
      TextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleSchedule;
      TextView tvTitleSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSchedule == null) {
        break missingId;
      }

      // rlCard is found among the root's children, so it is a different RelativeLayout from the
      // root. The cast throws ClassCastException for a root that is not a RelativeLayout.
      return new FindStoreRowBinding((RelativeLayout) rootView, rlCard, tvMoreInfo, tvSchedule,
          tvTitle, tvTitleSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
