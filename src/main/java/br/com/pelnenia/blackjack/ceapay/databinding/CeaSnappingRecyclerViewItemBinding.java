/*
 * Binds the cea_snapping_recycler_view_item layout: a ConstraintLayout root, also exposed as
 * snapperItemParent, containing the ivSelected image and the tvHeader text. inflate builds the
 * tree and calls bind. bind finds ivSelected and then tvHeader, casting the root in between, and
 * throws a NullPointerException with the resource name of the first missing id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaSnappingRecyclerViewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ConstraintLayout snapperItemParent;

  @NonNull
  public final TextView tvHeader;

  private CeaSnappingRecyclerViewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelected, @NonNull ConstraintLayout snapperItemParent,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.snapperItemParent = snapperItemParent;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaSnappingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaSnappingRecyclerViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_snapping_recycler_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaSnappingRecyclerViewItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      // snapperItemParent is the root itself, so it has no id to record. A break after this point
      // reports tvHeader's id, never this view's.
      ConstraintLayout snapperItemParent = (ConstraintLayout) rootView;

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      // rootView and snapperItemParent refer to the same object here, so both fields share one
      // view.
      return new CeaSnappingRecyclerViewItemBinding((ConstraintLayout) rootView, ivSelected,
          snapperItemParent, tvHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
