/*
 * Binds the frag_send_email_code layout, whose root is a NestedScrollView holding a CEAButton, a
 * CEATextField for the code, two Guidelines and four TextViews. The two inflate overloads inflate
 * the layout and, if asked, add it to a parent, then hand the root to bind. bind resolves the
 * eight children one by one and throws on the first that is absent, so a returned binding has
 * every field set. The fields are public and final, so callers read the views directly.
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

public final class FragSendEmailCodeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEATextField etCode;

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

  private FragSendEmailCodeBinding(@NonNull NestedScrollView rootView, @NonNull CEAButton btAdvance,
      @NonNull CEATextField etCode, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvCardTitle, @NonNull TextView tvHelper,
      @NonNull TextView tvInstructionsBullets, @NonNull TextView tvInstructionsHeader) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etCode = etCode;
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
  public static FragSendEmailCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for when the caller will attach the view itself, as a fragment does when it
    // returns the root from its view-creating callback.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSendEmailCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding afterwards makes both paths return the layout's
    // own root, never the parent, so bind always receives the NestedScrollView.
    View root = inflater.inflate(R.layout.frag_send_email_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSendEmailCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Checks run in the order the fields are declared: btAdvance, etCode, the two guidelines,
      // then the four text views. If etCode and tv_helper are both missing, only etCode is
      // reported, because the break happens before tv_helper is looked up.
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

      id = R.id.tv_helper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_instructions_bullets;
      TextView tvInstructionsBullets = rootView.findViewById(id);
      if (tvInstructionsBullets == null) {
        break missingId;
      }

      id = R.id.tv_instructions_header;
      TextView tvInstructionsHeader = rootView.findViewById(id);
      if (tvInstructionsHeader == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a NestedScrollView; a root of any other type throws
      // ClassCastException here instead of the missing-view error.
      return new FragSendEmailCodeBinding((NestedScrollView) rootView, btAdvance, etCode,
          guidelineEnd, guidelineStart, tvCardTitle, tvHelper, tvInstructionsBullets,
          tvInstructionsHeader);
    }
    // getResourceName turns the integer id into a package:type/entry string, so the message names
    // the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
