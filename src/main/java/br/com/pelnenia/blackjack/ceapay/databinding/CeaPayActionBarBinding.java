/*
 * Binds the cea_pay_action_bar layout to typed fields: a back arrow, three menu icons and a title,
 * held under a ConstraintLayout root. inflate builds the tree, with or without attaching it to a
 * parent, and then delegates to bind. bind resolves the children in declaration order and stops at
 * the first one it cannot find, reporting it by resource name. After a successful bind, every
 * public field is non-null and refers to a view inside getRoot().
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

public final class CeaPayActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivSecondMenu;

  @NonNull
  public final ImageView ivThirdMenu;

  @NonNull
  public final TextView tvTitle;

  private CeaPayActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBackArrow, @NonNull ImageView ivMenu, @NonNull ImageView ivSecondMenu,
      @NonNull ImageView ivThirdMenu, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBackArrow = ivBackArrow;
    this.ivMenu = ivMenu;
    this.ivSecondMenu = ivSecondMenu;
    this.ivThirdMenu = ivThirdMenu;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPayActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPayActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets the parent supply layout parameters. addView
    // then attaches the root only when the caller asked for it.
    View root = inflater.inflate(R.layout.cea_pay_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPayActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and each missing view breaks out at once, so id always names
    // the first absent view and the remaining lookups are skipped.
    missingId: {
      id = R.id.ivBackArrow;
      ImageView ivBackArrow = (ImageView) rootView.findViewById(id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = (ImageView) rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivSecondMenu;
      ImageView ivSecondMenu = (ImageView) rootView.findViewById(id);
      if (ivSecondMenu == null) {
        break missingId;
      }

      id = R.id.ivThirdMenu;
      ImageView ivThirdMenu = (ImageView) rootView.findViewById(id);
      if (ivThirdMenu == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CeaPayActionBarBinding((ConstraintLayout) rootView, ivBackArrow, ivMenu,
          ivSecondMenu, ivThirdMenu, tvTitle);
    }
    // Example: if ivMenu is absent, the break at its check leaves id at R.id.ivMenu. The message
    // then carries ivMenu's full resource name, and the ivSecondMenu, ivThirdMenu and tvTitle
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
