/*
 * Holds typed references to the views of the statements layout, whose root is a NestedScrollView.
 * Callers can inflate the layout through either inflate overload or pass an already inflated root
 * to bind. Both paths end in bind, which resolves every child by id and throws a
 * NullPointerException naming the first id it cannot find. Once built, the object only stores
 * final references, so the id lookups happen once per binding rather than on each field access.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAEmptyErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIconVerticalVertical;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPostingsContainer;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASimpleDescriptiveItem;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASnappingRecyclerView;

public final class FragmentStatementsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAPayActionBar abHeaderActionBar;

  @NonNull
  public final CEAButton btPay;

  @NonNull
  public final CEAEmptyErrorState emptyErrorState;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValueIconVerticalVertical labelVertical;

  @NonNull
  public final CEASimpleDescriptiveItem lastStatementsValue;

  @NonNull
  public final CEASnappingRecyclerView monthsSnapper;

  @NonNull
  public final CEAPostingsContainer statementPostings;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentStatementsBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAPayActionBar abHeaderActionBar, @NonNull CEAButton btPay,
      @NonNull CEAEmptyErrorState emptyErrorState, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALabelValueIconVerticalVertical labelVertical,
      @NonNull CEASimpleDescriptiveItem lastStatementsValue,
      @NonNull CEASnappingRecyclerView monthsSnapper,
      @NonNull CEAPostingsContainer statementPostings, @NonNull TextView tvTitle,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.btPay = btPay;
    this.emptyErrorState = emptyErrorState;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.labelVertical = labelVertical;
    this.lastStatementsValue = lastStatementsValue;
    this.monthsSnapper = monthsSnapper;
    this.statementPostings = statementPostings;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no container: the root's layout parameters are not resolved
    // against any parent and the view is not attached, so the caller must add getRoot() to the
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below. Passing parent
    // still lets the inflater build layout params suited to that container. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel through bind, so a layout that lacks any required id fails
    // here rather than on a later field access.
    return bind(root);
  }

  @NonNull
  public static FragmentStatementsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    // The labeled block ends in a return, so control reaches the code after it only when some
    // lookup breaks out.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed.
      // When several views are missing, the first one in this order is reported; for example, a
      // layout lacking both btPay and tvTitle reports btPay.
      id = R.id.abHeaderActionBar;
      CEAPayActionBar abHeaderActionBar = rootView.findViewById(id);
      if (abHeaderActionBar == null) {
        break missingId;
      }

      id = R.id.btPay;
      CEAButton btPay = rootView.findViewById(id);
      if (btPay == null) {
        break missingId;
      }

      id = R.id.emptyErrorState;
      CEAEmptyErrorState emptyErrorState = rootView.findViewById(id);
      if (emptyErrorState == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.labelVertical;
      CEALabelValueIconVerticalVertical labelVertical = rootView.findViewById(id);
      if (labelVertical == null) {
        break missingId;
      }

      id = R.id.lastStatementsValue;
      CEASimpleDescriptiveItem lastStatementsValue = rootView.findViewById(id);
      if (lastStatementsValue == null) {
        break missingId;
      }

      id = R.id.monthsSnapper;
      CEASnappingRecyclerView monthsSnapper = rootView.findViewById(id);
      if (monthsSnapper == null) {
        break missingId;
      }

      id = R.id.statementPostings;
      CEAPostingsContainer statementPostings = rootView.findViewById(id);
      if (statementPostings == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a NestedScrollView, so bind
      // only accepts the root of this layout, not one of its children.
      return new FragmentStatementsBinding((NestedScrollView) rootView, abHeaderActionBar, btPay,
          emptyErrorState, guidelineEnd, guidelineStart, labelVertical, lastStatementsValue,
          monthsSnapper, statementPostings, tvTitle, vSeparator);
    }
    // getResourceName turns the int id into its package:id/name form, so the message for a missing
    // vSeparator ends in ":id/vSeparator" instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
