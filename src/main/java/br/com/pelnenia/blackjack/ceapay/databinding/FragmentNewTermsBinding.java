/*
 * Wraps the fragment_new_terms layout: a ConstraintLayout root that is also exposed as
 * clContainer, a second ConstraintLayout found by id, a CEAButton, a NestedScrollView, a text view
 * and two guidelines. inflate builds the tree from the layout and passes the root to bind. bind
 * resolves the children in a fixed order and returns a binding only if every lookup succeeds.
 * Otherwise it throws, naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentNewTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  /**
   * Found by id, unlike clContainer, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout clButtonContainer;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final NestedScrollView nsScrollview;

  @NonNull
  public final TextView tvTermsHtmlText;

  private FragmentNewTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull ConstraintLayout clButtonContainer, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull NestedScrollView nsScrollview, @NonNull TextView tvTermsHtmlText) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.clButtonContainer = clButtonContainer;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.nsScrollview = nsScrollview;
    this.tvTermsHtmlText = tvTermsHtmlText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent for layout params but never attaches the view. Attaching, when
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.clButtonContainer;
      ConstraintLayout clButtonContainer = rootView.findViewById(id);
      if (clButtonContainer == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast instead of searched, so id is not updated. The
      // cast runs only after btAdvance and clButtonContainer are found, so a root that is not a
      // ConstraintLayout throws ClassCastException here only if both of those views exist.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.nsScrollview;
      NestedScrollView nsScrollview = rootView.findViewById(id);
      if (nsScrollview == null) {
        break missingId;
      }

      id = R.id.tvTermsHtmlText;
      TextView tvTermsHtmlText = rootView.findViewById(id);
      if (tvTermsHtmlText == null) {
        break missingId;
      }

      return new FragmentNewTermsBinding((ConstraintLayout) rootView, btAdvance, clButtonContainer,
          clContainer, guidelineEnd, guidelineStart, nsScrollview, tvTermsHtmlText);
    }
    // For example, if btAdvance is missing, the first break fires before the cast, id is still
    // R.id.btAdvance, and the message names btAdvance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
