/*
 * Binds the radio button layout to typed fields: two radio buttons, a pill, a text view and a
 * divider. inflate builds R.layout.cea_radio_button and passes the root to bind. bind checks the
 * five children in field order and either returns a binding with all of them or throws naming the
 * first missing id. The binding only holds references and sets no state on the views.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPill;

public final class CeaRadioButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton rbSelection;

  @NonNull
  public final AppCompatRadioButton rbSelectionRight;

  @NonNull
  public final CEAPill tvPill;

  @NonNull
  public final TextView tvText;

  /**
   * Typed as a plain View, so any view class under the vDivider id is accepted.
   */
  @NonNull
  public final View vDivider;

  private CeaRadioButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton rbSelection,
      @NonNull AppCompatRadioButton rbSelectionRight, @NonNull CEAPill tvPill,
      @NonNull TextView tvText, @NonNull View vDivider) {
    this.rootView = rootView;
    this.rbSelection = rbSelection;
    this.rbSelectionRight = rbSelectionRight;
    this.tvPill = tvPill;
    this.tvText = tvText;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching is a separate step that needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaRadioButtonBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.rbSelection;
      AppCompatRadioButton rbSelection = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbSelection == null) {
        break missingId;
      }

      id = R.id.rbSelectionRight;
      AppCompatRadioButton rbSelectionRight = (AppCompatRadioButton) rootView.findViewById(id);
      if (rbSelectionRight == null) {
        break missingId;
      }

      id = R.id.tvPill;
      CEAPill tvPill = (CEAPill) rootView.findViewById(id);
      if (tvPill == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = (TextView) rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // There is no cast here, so this lookup fails only when the id is absent.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // Built only after all five lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new CeaRadioButtonBinding((ConstraintLayout) rootView, rbSelection, rbSelectionRight,
          tvPill, tvText, vDivider);
    }
    // For instance, a layout with rbSelection but no rbSelectionRight breaks at the second check.
    // The message names rbSelectionRight, and tvPill, tvText and vDivider are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
