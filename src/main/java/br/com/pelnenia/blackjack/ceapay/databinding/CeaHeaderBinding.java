/*
 * Binds the cea_header layout: a CEAPayActionBar, a start Guideline, a background ImageView, and
 * label and title AppCompatTextViews. The ConstraintLayout root is exposed both by getRoot and as
 * clContainer. Both inflate overloads feed the created tree to bind. bind looks up the children
 * one by one, takes the root as the container right after the action bar, and throws naming the
 * first missing ID.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar;

public final class CeaHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAPayActionBar abHeaderActionBar;

  /**
   * Not a child view: bind stores the root here, so clContainer and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivHeaderBackground;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CeaHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAPayActionBar abHeaderActionBar, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivHeaderBackground,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.abHeaderActionBar = abHeaderActionBar;
    this.clContainer = clContainer;
    this.guidelineStart = guidelineStart;
    this.ivHeaderBackground = ivHeaderBackground;
    this.tvLabel = tvLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned root is the header's own view. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    missingId: {
      // The action bar is checked before anything else, so a missing action bar is reported even
      // when the root is also of the wrong type.
      id = R.id.abHeaderActionBar;
      CEAPayActionBar abHeaderActionBar = rootView.findViewById(id);
      if (abHeaderActionBar == null) {
        break missingId;
      }

      // Placed between two lookups, this cast fails with ClassCastException only once the action
      // bar has been found; no ID is read for it.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      // This guideline's ID is snake_case, unlike the camelCase IDs around it, and must match the
      // layout exactly.
      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.ivHeaderBackground;
      ImageView ivHeaderBackground = rootView.findViewById(id);
      if (ivHeaderBackground == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CeaHeaderBinding((ConstraintLayout) rootView, abHeaderActionBar, clContainer,
          guidelineStart, ivHeaderBackground, tvLabel, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
