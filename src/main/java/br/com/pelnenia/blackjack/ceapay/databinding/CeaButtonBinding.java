/*
 * Binds the cea_button layout: a ConstraintLayout root holding a loading ProgressBar and a
 * TextView. bind takes the root itself as clButton and looks up only the two children. It throws a
 * NullPointerException with the resource name of the first one not found.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ProgressBar pbButtonLoading;

  @NonNull
  public final TextView tvButtonText;

  private CeaButtonBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clButton,
      @NonNull ProgressBar pbButtonLoading, @NonNull TextView tvButtonText) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.pbButtonLoading = pbButtonLoading;
    this.tvButtonText = tvButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root take the parent's layout params while
    // attaching stays under attachToParent, which in turn requires a non-null parent.
    View root = inflater.inflate(R.layout.cea_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaButtonBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    missingId: {
      // No lookup is done for clButton, so it cannot be reported missing; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      ConstraintLayout clButton = (ConstraintLayout) rootView;

      ProgressBar pbButtonLoading = (ProgressBar) rootView.findViewById(R.id.pbButtonLoading);
      if (pbButtonLoading == null) {
        id = R.id.pbButtonLoading;
        break missingId;
      }

      TextView tvButtonText = (TextView) rootView.findViewById(R.id.tvButtonText);
      if (tvButtonText == null) {
        id = R.id.tvButtonText;
        break missingId;
      }

      return new CeaButtonBinding((ConstraintLayout) rootView, clButton, pbButtonLoading,
          tvButtonText);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
