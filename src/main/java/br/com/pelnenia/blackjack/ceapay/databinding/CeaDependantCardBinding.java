/*
 * Binds the cea_dependant_card layout to a title TextView and two CEATextField fields. Both
 * inflate overloads end in bind, which finds each child by id in a fixed order and throws on the
 * first one that is absent. The finished binding keeps the LinearLayout root, and callers reach
 * the whole tree through getRoot.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class CeaDependantCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CEATextField tfBirthDate;

  @NonNull
  public final CEATextField tfName;

  @NonNull
  public final TextView tvTitle;

  private CeaDependantCardBinding(@NonNull LinearLayout rootView, @NonNull CEATextField tfBirthDate,
      @NonNull CEATextField tfName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tfBirthDate = tfBirthDate;
    this.tfName = tfName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDependantCardBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDependantCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching yields layout params suited to that parent;
    // the root is only attached by addView below. This means a null parent with attachToParent set
    // to true fails at addView.
    View root = inflater.inflate(R.layout.cea_dependant_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDependantCardBinding bind(@NonNull View rootView) {
    // Lookups follow the order of the fields. id is overwritten before each lookup, so on failure
    // it still names the first view that was not found.
    int id;
    missingId: {
      id = R.id.tfBirthDate;
      CEATextField tfBirthDate = rootView.findViewById(id);
      if (tfBirthDate == null) {
        break missingId;
      }

      id = R.id.tfName;
      CEATextField tfName = rootView.findViewById(id);
      if (tfName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a LinearLayout raises ClassCastException here rather than the
      // missing-view exception.
      return new CeaDependantCardBinding((LinearLayout) rootView, tfBirthDate, tfName, tvTitle);
    }
    // The message carries the resource name, which reads more clearly than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
