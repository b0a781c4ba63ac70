/*
 * Binds the cea_small_terms layout: a CEACheckBox and three text views (title, terms, link) under
 * a ConstraintLayout root. inflate builds the tree and passes it to bind. bind finds the children
 * by id in the order checkbox, tvLink, tvTerms, tvTitle, and throws a NullPointerException naming
 * the first id that returns null.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEACheckBox;

public final class CeaSmallTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEACheckBox checkbox;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final TextView tvTitle;

  private CeaSmallTermsBinding(@NonNull ConstraintLayout rootView, @NonNull CEACheckBox checkbox,
      @NonNull TextView tvLink, @NonNull TextView tvTerms, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.tvLink = tvLink;
    this.tvTerms = tvTerms;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaSmallTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaSmallTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. addView does the attaching, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_small_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaSmallTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.checkbox;
      // findViewById is generic, so the result takes the CEACheckBox type from this assignment. A
      // view with this id of another class would throw ClassCastException.
      CEACheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTerms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CeaSmallTermsBinding((ConstraintLayout) rootView, checkbox, tvLink, tvTerms,
          tvTitle);
    }
    // id is the last lookup tried, and getResourceName turns it into a package:type/entry string.
    // A missing tvTerms, for example, yields a message ending in id/tvTerms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
