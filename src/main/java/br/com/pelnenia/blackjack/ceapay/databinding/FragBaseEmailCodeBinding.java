/*
 * Wraps the frag_base_email_code layout in an object whose public fields point straight at its
 * views: an advance button, a code text field, three guidelines and four text views. The inflate
 * overloads turn the layout into a view tree and pass its root to bind. bind looks up each child
 * by id in a fixed order, stops at the first one not found, and throws with that id's resource
 * name. The root must be a NestedScrollView, and once bind returns, every field is non-null.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragBaseEmailCodeBinding implements ViewBinding {
  /**
   * The NestedScrollView at the top of the layout; getRoot hands it to fragments or hosts that
   * need the whole tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEATextField etCode;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvInstructionsBullets;

  @NonNull
  public final TextView tvInstructionsHeader;

  /**
   * Reached only from bind, after every lookup has succeeded, so no argument is ever null here.
   */
  private FragBaseEmailCodeBinding(@NonNull NestedScrollView rootView, @NonNull CEAButton btAdvance,
      @NonNull CEATextField etCode, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvCardTitle, @NonNull TextView tvHelper,
      @NonNull TextView tvInstructionsBullets, @NonNull TextView tvInstructionsHeader) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etCode = etCode;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvCardTitle = tvCardTitle;
    this.tvHelper = tvHelper;
    this.tvInstructionsBullets = tvInstructionsBullets;
    this.tvInstructionsHeader = tvInstructionsHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragBaseEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the root themselves; with a null parent no layout params
    // are built from the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragBaseEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is left to addView below and
    // happens only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_base_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches the freshly inflated root, so with attachToParent true the views are found
    // inside this subtree, not elsewhere in the parent.
    return bind(root);
  }

  @NonNull
  public static FragBaseEmailCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, which decides the message when several views are absent: if
    // both etCode and tvHelper are missing, id is left at R.id.etCode and only that one is
    // reported.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.etCode;
      CEATextField etCode = rootView.findViewById(id);
      if (etCode == null) {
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

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tvInstructionsBullets;
      TextView tvInstructionsBullets = rootView.findViewById(id);
      if (tvInstructionsBullets == null) {
        break missingId;
      }

      id = R.id.tv_instructions_header;
      TextView tvInstructionsHeader = rootView.findViewById(id);
      if (tvInstructionsHeader == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView; any other root type throws
      // ClassCastException here after all child lookups have passed.
      return new FragBaseEmailCodeBinding((NestedScrollView) rootView, btAdvance, etCode,
          guidelineBottom, guidelineEnd, guidelineStart, tvCardTitle, tvHelper,
          tvInstructionsBullets, tvInstructionsHeader);
    }
    // Reached only through a break, so id is the first lookup in the block that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
