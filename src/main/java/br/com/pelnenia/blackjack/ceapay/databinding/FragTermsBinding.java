/*
 * Binds the frag_terms layout. Its ConstraintLayout root holds an advance CEAButton, an accept
 * CheckBox, three Guidelines, a CEAGenericLoading view, a NestedScrollView and three TextViews,
 * one of which is named for HTML terms text. inflate creates the tree and, on request, adds it to
 * a parent before passing the root to bind. bind searches for the ten children in order and fails
 * at the first absent one, naming its resource. The returned binding exposes them as final public
 * fields.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class FragTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CheckBox chkAcceptTerms;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading loading;

  /**
   * Held as its own field so callers can reach the scroll container directly, apart from the text
   * inside it.
   */
  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvTermsHtmlText;

  @NonNull
  public final TextView tvTermsSubtitle;

  @NonNull
  public final TextView tvTermsTitle;

  private FragTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull CheckBox chkAcceptTerms, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEAGenericLoading loading, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvTermsHtmlText, @NonNull TextView tvTermsSubtitle,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.chkAcceptTerms = chkAcceptTerms;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loading = loading;
    this.scrollview = scrollview;
    this.tvTermsHtmlText = tvTermsHtmlText;
    this.tvTermsSubtitle = tvTermsSubtitle;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root; the optional attach is done
    // with addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.frag_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragTermsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Lookups follow field declaration order, ten in all. If loading and tvTermsTitle are both
      // missing, the exception names loading, because loading is the sixth check and tvTermsTitle
      // the tenth.
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.chkAcceptTerms;
      CheckBox chkAcceptTerms = rootView.findViewById(id);
      if (chkAcceptTerms == null) {
        break missingId;
      }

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

      id = R.id.loading;
      CEAGenericLoading loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // findViewById searches rootView's whole subtree, so the views inside the scroll view, such
      // as tvTermsHtmlText, are found from the root even though they are nested deeper.
      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tvTermsHtmlText;
      TextView tvTermsHtmlText = rootView.findViewById(id);
      if (tvTermsHtmlText == null) {
        break missingId;
      }

      id = R.id.tvTermsSubtitle;
      TextView tvTermsSubtitle = rootView.findViewById(id);
      if (tvTermsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. The Guidelines and TextViews share
      // types, so they must keep the constructor's positional order.
      return new FragTermsBinding((ConstraintLayout) rootView, btAdvance, chkAcceptTerms,
          guidelineBottom, guidelineEnd, guidelineStart, loading, scrollview, tvTermsHtmlText,
          tvTermsSubtitle, tvTermsTitle);
    }
    // getResourceName gives a package:id/name string, which makes the reported view easy to find
    // in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
