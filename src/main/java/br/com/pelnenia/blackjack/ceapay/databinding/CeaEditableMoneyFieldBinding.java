/*
 * Binds the cea_editable_money_field layout to an EditText for the amount, a pencil image, a
 * money-symbol TextView and an error-message TextView, all under a ConstraintLayout root. inflate
 * delegates to bind, which looks the four views up by id in field order and throws on the first
 * one that is missing. Callers read and edit the value through etValue and show errors through
 * tvErrorMessage on the same instance.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaEditableMoneyFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EditText, so text input and listeners are available directly on this field.
   */
  @NonNull
  public final EditText etValue;

  @NonNull
  public final ImageView ivPencil;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvMoneySymbol;

  private CeaEditableMoneyFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etValue, @NonNull ImageView ivPencil, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvMoneySymbol) {
    this.rootView = rootView;
    this.etValue = etValue;
    this.ivPencil = ivPencil;
    this.tvErrorMessage = tvErrorMessage;
    this.tvMoneySymbol = tvMoneySymbol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaEditableMoneyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout params declared on the root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaEditableMoneyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout params while false leaves the root unattached.
    // Attaching happens only through addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.cea_editable_money_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaEditableMoneyFieldBinding bind(@NonNull View rootView) {
    // id always holds the id being tried, so a break leaves it on the missing view. For example,
    // with etValue and ivPencil present and tvErrorMessage absent, the message names
    // tvErrorMessage and tvMoneySymbol is never looked up.
    int id;
    missingId: {
      id = R.id.etValue;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.ivPencil;
      ImageView ivPencil = rootView.findViewById(id);
      if (ivPencil == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = rootView.findViewById(id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvMoneySymbol;
      TextView tvMoneySymbol = rootView.findViewById(id);
      if (tvMoneySymbol == null) {
        break missingId;
      }

      // The cast runs after all four lookups; a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view exception.
      return new CeaEditableMoneyFieldBinding((ConstraintLayout) rootView, etValue, ivPencil,
          tvErrorMessage, tvMoneySymbol);
    }
    // The resource name, rather than the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
