/*
 * Binds an inflated layout to typed references for its root and four children: an image, a plain
 * View and two text views. Both inflate overloads build the tree and delegate to bind. Bind
 * resolves the children in order and either returns the holder or throws, naming the first missing
 * id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaLabelValueWithSeparatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike some sibling holders, this class keeps no separate field for the root; it is reached
   * only through getRoot.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvValue;

  private CeaLabelValueWithSeparatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArrow, @NonNull View separator, @NonNull TextView tvTitle,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.separator = separator;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelValueWithSeparatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and remains detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelValueWithSeparatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching is done below, and a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cea_label_value_with_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelValueWithSeparatorBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The root is not cast before the lookups. A root of the wrong class that has all four
      // children fails only at the constructor call, while a missing child is reported first.
      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = rootView.findViewById(id);
      if (separator == null) {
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

      // The cast to ConstraintLayout happens here, only after every child lookup has succeeded.
      return new CeaLabelValueWithSeparatorBinding((ConstraintLayout) rootView, ivArrow, separator,
          tvTitle, tvValue);
    }
    // If both separator and tvValue are missing, the message names separator, because the checks
    // stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
