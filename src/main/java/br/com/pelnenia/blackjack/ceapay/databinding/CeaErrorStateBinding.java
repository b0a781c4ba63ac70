/*
 * Wraps the cea_error_state layout, exposing two buttons, a CEAGenericLoading view and title and
 * body text views as non-null fields next to the ConstraintLayout root. The inflate overloads
 * build the tree from the layout resource, optionally add it to a parent, then pass the root to
 * bind. bind checks the five children in a fixed order and stops at the first absent one, turning
 * its resource name into the exception message. Otherwise it builds the instance in one step, so
 * fields are set only when every lookup succeeded.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class CeaErrorStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btFirst;

  @NonNull
  public final CEAButton btSecond;

  @NonNull
  public final CEAGenericLoading loader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CeaErrorStateBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btFirst,
      @NonNull CEAButton btSecond, @NonNull CEAGenericLoading loader, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btFirst = btFirst;
    this.btSecond = btSecond;
    this.loader = loader;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true, addView adds the root below,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.cea_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaErrorStateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    // For example, if loader and tvTitle are both absent, id still holds R.id.loader when the
    // break happens, so only loader is named in the message.
    missingId: {
      id = R.id.btFirst;
      CEAButton btFirst = rootView.findViewById(id);
      if (btFirst == null) {
        break missingId;
      }

      id = R.id.btSecond;
      CEAButton btSecond = rootView.findViewById(id);
      if (btSecond == null) {
        break missingId;
      }

      id = R.id.loader;
      CEAGenericLoading loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CeaErrorStateBinding((ConstraintLayout) rootView, btFirst, btSecond, loader,
          tvBody, tvTitle);
    }
    // getResourceName yields the package:type/entry form of the ID, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
