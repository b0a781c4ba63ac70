/*
 * Holds typed references to the views of the frag_onb_rg layout: one advance button, three
 * guidelines, three text fields and a title text view, all under a ConstraintLayout root. Callers
 * either inflate the layout through one of the two inflate methods or pass an already inflated
 * view to bind. Both paths end in bind, which looks up every child by id and is the only place an
 * instance is built. Once an instance exists, every field points at a view inside the tree that
 * getRoot returns.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

/**
 * Each public field is final, and bind rejects any absent view, so no field is ever null on a
 * built instance.
 */
public final class FragOnbRgBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the layout's root container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEATextField tfRgDateIssue;

  @NonNull
  public final CEATextField tfRgEmitter;

  @NonNull
  public final CEATextField tfRgNumber;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only caller; it stores the views as given, and bind has already
   * checked each one.
   */
  private FragOnbRgBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextField tfRgDateIssue,
      @NonNull CEATextField tfRgEmitter, @NonNull CEATextField tfRgNumber,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfRgDateIssue = tfRgDateIssue;
    this.tfRgEmitter = tfRgEmitter;
    this.tfRgNumber = tfRgNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnbRgBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build the root's layout params from, and
    // nothing is attached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnbRgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater uses parent only to build the root's layout
    // params, and attaching is done by addView below. Parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.frag_onb_rg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnbRgBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks straight to the error code after this block, and id still holds the
    // id that was not found. The return inside is reached only when all eight lookups succeed. For
    // example, if guideline_end and tvTitle are both absent, checking stops at guideline_end, and
    // that is the name reported.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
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

      id = R.id.tfRgDateIssue;
      CEATextField tfRgDateIssue = rootView.findViewById(id);
      if (tfRgDateIssue == null) {
        break missingId;
      }

      id = R.id.tfRgEmitter;
      CEATextField tfRgEmitter = rootView.findViewById(id);
      if (tfRgEmitter == null) {
        break missingId;
      }

      id = R.id.tfRgNumber;
      CEATextField tfRgNumber = rootView.findViewById(id);
      if (tfRgNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The view passed in must itself be a ConstraintLayout; any other root type fails here with
      // ClassCastException, not with a missing-view error.
      return new FragOnbRgBinding((ConstraintLayout) rootView, btAdvance, guidelineBottom,
          guidelineEnd, guidelineStart, tfRgDateIssue, tfRgEmitter, tfRgNumber, tvTitle);
    }
    // Turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
