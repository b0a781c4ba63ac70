/*
 * Binds the cea_text_field layout: a header and a helper text view around a Material
 * TextInputLayout and its TextInputEditText, all under a ConstraintLayout root. inflate builds the
 * tree and calls bind. bind looks up etField, tiField, tvHeader and tvHelper in that order and
 * throws a NullPointerException naming the first one missing.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class CeaTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etField;

  @NonNull
  public final TextInputLayout tiField;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHelper;

  private CeaTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etField, @NonNull TextInputLayout tiField,
      @NonNull TextView tvHeader, @NonNull TextView tvHelper) {
    this.rootView = rootView;
    this.etField = etField;
    this.tiField = tiField;
    this.tvHeader = tvHeader;
    this.tvHelper = tvHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaTextFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows only the parent's layout params. The later addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaTextFieldBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etField;
      // findViewById searches the whole subtree, so etField is found even when nested inside
      // tiField. Each lookup works regardless of how deep its view sits.
      TextInputEditText etField = rootView.findViewById(id);
      if (etField == null) {
        break missingId;
      }

      id = R.id.tiField;
      TextInputLayout tiField = rootView.findViewById(id);
      if (tiField == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHelper;
      TextView tvHelper = rootView.findViewById(id);
      if (tvHelper == null) {
        break missingId;
      }

      return new CeaTextFieldBinding((ConstraintLayout) rootView, etField, tiField, tvHeader,
          tvHelper);
    }
    // Reached only through a break, so id names the lookup that returned null. For example, it
    // holds R.id.tiField when the edit text was found but the layout was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
