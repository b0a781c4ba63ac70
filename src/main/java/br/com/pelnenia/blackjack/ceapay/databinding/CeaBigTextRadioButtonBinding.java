/*
 * Wraps the cea_big_text_radio_button layout, giving typed, final access to a radio button and
 * three text views. inflate builds the tree and always ends in bind; bind can also be called on a
 * tree that already exists. bind checks rbSelection, tvSubtitle, tvTitle and tvValue in that order
 * and stops at the first one missing. A binding is built only when all four are present and the
 * root is a ConstraintLayout.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaBigTextRadioButtonBinding implements ViewBinding {
  /**
   * Private, and reachable through getRoot with its concrete type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelection;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private CeaBigTextRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbSelection, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBigTextRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBigTextRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False leaves attachment to the check below, so a parent passed with false only supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.cea_big_text_radio_button, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent when attachToParent is true; otherwise
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBigTextRadioButtonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.rbSelection;
      // The result is cast to AppCompatRadioButton, so a plain view of another class under this id
      // throws ClassCastException instead of reaching the missing-id message.
      AppCompatRadioButton rbSelection = rootView.findViewById(id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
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

      // Casting a root that is not a ConstraintLayout throws ClassCastException after all four
      // lookups succeed.
      return new CeaBigTextRadioButtonBinding((ConstraintLayout) rootView, rbSelection, tvSubtitle,
          tvTitle, tvValue);
    }
    // With tvSubtitle and tvValue both absent, the message names tvSubtitle, because it is checked
    // second and tvValue fourth.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
