/*
 * Binds the cea_dialog_selector_item layout, whose ConstraintLayout root doubles as clContainer,
 * and whose single child tvValue is looked up by id. inflate delegates to bind, and bind throws if
 * tvValue is absent.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaDialogSelectorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through clContainer and through getRoot
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvValue;

  private CeaDialogSelectorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDialogSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDialogSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the root detached while the parent supplies layout params; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.cea_dialog_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDialogSelectorItemBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    ConstraintLayout clContainer = (ConstraintLayout) rootView;

    // Only tvValue needs a lookup. The cast above runs first, so a root of another type fails with
    // ClassCastException before any id is checked.
    int id;
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      // The second cast repeats the one above on the same object.
      return new CeaDialogSelectorItemBinding((ConstraintLayout) rootView, clContainer, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
