/*
 * Binds the cea_payment_method_bottom_sheet layout to typed fields: two Guidelines, a close icon,
 * an item list, a title and a top pill view, all under a ConstraintLayout root. inflate creates
 * the tree and optionally attaches it to a parent, then hands the tree to bind. bind looks each
 * child up by ID in declaration order and throws a NullPointerException naming the first absent
 * one. The Guidelines are required like any other child, so a layout that drops either of them
 * fails binding. A successful bind therefore guarantees that all six fields are non-null.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaPaymentMethodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTopPill;

  private CeaPaymentMethodBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvItems, @NonNull TextView tvTitle,
      @NonNull View viewTopPill) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
    this.viewTopPill = viewTopPill;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPaymentMethodBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can derive layout parameters from it without
    // attaching. The attach is left to addView, which runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_payment_method_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPaymentMethodBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out of this block, id identifies
    // exactly the view that was missing.
    missingId: {
      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvItems;
      RecyclerView rvItems = (RecyclerView) rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewTopPill;
      View viewTopPill = rootView.findViewById(id);
      if (viewTopPill == null) {
        break missingId;
      }

      // Reached only if all six lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new CeaPaymentMethodBottomSheetBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, ivClose, rvItems, tvTitle, viewTopPill);
    }
    // Example: with guideline_start missing, the second check breaks out with id set to
    // R.id.guideline_start. The exception then names that resource, and the close, list, title and
    // pill lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
