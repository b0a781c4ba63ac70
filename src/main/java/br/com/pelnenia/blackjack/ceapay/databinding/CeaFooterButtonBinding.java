/*
 * Binds the cea_footer_button layout: an action button, four Guideline views, three text views for
 * a title, a value and a value period, and a separator view, all held next to the ConstraintLayout
 * root. inflate creates the tree and passes it to bind. bind resolves the nine children under the
 * root in the order they are declared and throws on the first one not found. The constructor is
 * private and only bind calls it, so every field of a returned binding refers to a view that was
 * actually found.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class CeaFooterButtonBinding implements ViewBinding {
  /**
   * The root is reachable only through getRoot; the nine public fields are views that findViewById
   * located beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAction;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvValuePeriod;

  @NonNull
  public final View vSeparator;

  private CeaFooterButtonBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAction,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop, @NonNull TextView tvTitle,
      @NonNull TextView tvValue, @NonNull TextView tvValuePeriod, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.btAction = btAction;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvValuePeriod = tvValuePeriod;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaFooterButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the returned root has no container
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaFooterButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from the
    // parent without adding the view. Attaching, when asked for, is done by addView on the next
    // lines, and then parent must not be null.
    View root = inflater.inflate(R.layout.cea_footer_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaFooterButtonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are absent. For example, a
      // layout lacking both tvValue and vSeparator is reported as missing tvValue, because tvValue
      // is checked first.
      id = R.id.btAction;
      CEAButton btAction = rootView.findViewById(id);
      if (btAction == null) {
        break missingId;
      }

      // The guideline IDs are snake_case while their fields are camelCase. The lookups must use
      // the R.id names exactly as the layout declares them.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvValuePeriod;
      TextView tvValuePeriod = rootView.findViewById(id);
      if (tvValuePeriod == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views. The cast additionally requires
      // the root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new CeaFooterButtonBinding((ConstraintLayout) rootView, btAction, guidelineBottom,
          guidelineEnd, guidelineStart, guidelineTop, tvTitle, tvValue, tvValuePeriod, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
