/*
 * Binds the three text views of the cea_dark_label_light_value layout to typed fields. Either
 * inflate builds the layout and hands its root to bind, or a caller passes an already inflated
 * root straight to bind. bind stops at the first missing view and throws, so a returned instance
 * never holds a null reference.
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

public final class CeaDarkLabelLightValueBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBoldTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private CeaDarkLabelLightValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBoldTitle, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.tvBoldTitle = tvBoldTitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDarkLabelLightValueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout params declared on the root element, so the
    // caller must set them if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDarkLabelLightValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; false keeps the
    // root detached, and attaching happens in the next step. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.cea_dark_label_light_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDarkLabelLightValueBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was absent. For
    // example, if tvBoldTitle is found and tvTitle is not, id is left at R.id.tvTitle and tvValue
    // is never looked up.
    int id;
    missingId: {
      id = R.id.tvBoldTitle;
      TextView tvBoldTitle = rootView.findViewById(id);
      if (tvBoldTitle == null) {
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

      // The root must be a ConstraintLayout; any other type throws ClassCastException here, after
      // all three lookups have succeeded.
      return new CeaDarkLabelLightValueBinding((ConstraintLayout) rootView, tvBoldTitle, tvTitle,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
