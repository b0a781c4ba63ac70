/*
 * Binds the cea_installment_item layout. bind finds the subtitle, title and divider by id and
 * wraps them with the ConstraintLayout root, or throws naming the first id not found. inflate
 * builds the view tree and passes it to bind.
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

public final class CeaInstallmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any view class in the layout matches the lookup.
   */
  @NonNull
  public final View viewDivider;

  private CeaInstallmentItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subTitle, @NonNull TextView title, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.subTitle = subTitle;
    this.title = title;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaInstallmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaInstallmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.cea_installment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaInstallmentItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run subTitle, title, then viewDivider. id holds the current one, so a break reports
    // exactly that view.
    missingId: {
      id = R.id.subTitle;
      TextView subTitle = rootView.findViewById(id);
      if (subTitle == null) {
        break missingId;
      }
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }
      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }
      // Needs the root element to be a ConstraintLayout.
      return new CeaInstallmentItemBinding((ConstraintLayout) rootView, subTitle, title, viewDivider);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
