/*
 * Binds the radio list selector bottom sheet layout: a proceed button, two guidelines, a close
 * icon, an item list and a title. inflate builds R.layout.cea_radio_list_selector_bottom_sheet,
 * and bind resolves the six children in field order. bind returns a binding only when every child
 * is found; otherwise it throws with the resource name of the first missing id. Fields are final
 * and filled once in the private constructor, so a binding never changes which views it points to.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class CeaRadioListSelectorBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btProceed;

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

  private CeaRadioListSelectorBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btProceed, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
    this.rvItems = rvItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaRadioListSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaRadioListSelectorBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the sheet root. The addView below is the only attaching step
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_radio_list_selector_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaRadioListSelectorBottomSheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run btProceed, guideline_end, guideline_start, ivClose, rvItems, then tvTitle. An
    // absent btProceed stops everything, so one missing view is reported at a time.
    missingId: {
      id = R.id.btProceed;
      CEAButton btProceed = (CEAButton) rootView.findViewById(id);
      if (btProceed == null) {
        break missingId;
      }

      // The resource ids use underscores while the fields use camel case, and the error message
      // reports the resource name, not the field name.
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

      // Reached only when all six lookups succeeded. The root cast still throws ClassCastException
      // if the sheet root is not a ConstraintLayout.
      return new CeaRadioListSelectorBottomSheetBinding((ConstraintLayout) rootView, btProceed,
          guidelineEnd, guidelineStart, ivClose, rvItems, tvTitle);
    }
    // getResourceName resolves the id to its full name, so a missing guideline_start is reported
    // under that name rather than guidelineStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
