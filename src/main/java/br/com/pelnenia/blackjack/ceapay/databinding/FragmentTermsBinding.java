/*
 * Binds the terms layout, rooted at a ConstraintLayout, to final typed fields for a button, a
 * checkbox, a nested scroll view, text views and guidelines. The inflate overloads create the
 * layout and hand its root to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first id it cannot find. The root itself is exposed twice,
 * through getRoot and through the clContainer field.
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

public final class FragmentTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CheckBox chkAcceptTerms;

  /**
   * This is the same object as rootView; bind takes it from the root cast instead of a
   * findViewById lookup.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final TextView tvTermsHtmlText;

  @NonNull
  public final TextView tvTermsSubtitle;

  @NonNull
  public final TextView tvTermsTitle;

  @NonNull
  public final TextView tvTitle;

  private FragmentTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull CheckBox chkAcceptTerms, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull NestedScrollView scrollview,
      @NonNull TextView tvTermsHtmlText, @NonNull TextView tvTermsSubtitle,
      @NonNull TextView tvTermsTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.chkAcceptTerms = chkAcceptTerms;
    this.clContainer = clContainer;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.scrollview = scrollview;
    this.tvTermsHtmlText = tvTermsHtmlText;
    this.tvTermsSubtitle = tvTermsSubtitle;
    this.tvTermsTitle = tvTermsTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; instead the view is added to parent by
    // hand. This requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names when several views are
      // absent, because id always holds the last one tried.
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

      // This step does no lookup and does not change id, so it cannot trigger the missing-view
      // path. It does throw ClassCastException if the root is not a ConstraintLayout, before any
      // later lookup runs.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentTermsBinding((ConstraintLayout) rootView, btAdvance, chkAcceptTerms,
          clContainer, guidelineBottom, guidelineEnd, guidelineStart, scrollview, tvTermsHtmlText,
          tvTermsSubtitle, tvTermsTitle, tvTitle);
    }
    // Reached only by a break. getResourceName converts id to a package:id/entry name, so an
    // absent checkbox yields a message ending in ":id/chkAcceptTerms".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
