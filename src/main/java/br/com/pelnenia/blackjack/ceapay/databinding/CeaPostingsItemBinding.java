/*
 * Binds the postings item layout, a container with a label text and a value text, to typed fields.
 * inflate builds R.layout.cea_postings_item, and bind resolves both text views by id or throws
 * with the first missing id's name. The root itself serves as clContainer, so clContainer and
 * getRoot return the same object.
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

public final class CeaPostingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvFirstValue;

  private CeaPostingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvFirstLabel,
      @NonNull TextView tvFirstValue) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.tvFirstLabel = tvFirstLabel;
    this.tvFirstValue = tvFirstValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPostingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPostingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.cea_postings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPostingsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // clContainer needs no lookup because it is the root, cast directly. A root of another type
      // fails here with ClassCastException before any id is checked.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = (TextView) rootView.findViewById(id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvFirstValue;
      TextView tvFirstValue = (TextView) rootView.findViewById(id);
      if (tvFirstValue == null) {
        break missingId;
      }

      return new CeaPostingsItemBinding((ConstraintLayout) rootView, clContainer, tvFirstLabel,
          tvFirstValue);
    }
    // Reached only through a break, so id names the first text view not found, checking
    // tvFirstLabel before tvFirstValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
