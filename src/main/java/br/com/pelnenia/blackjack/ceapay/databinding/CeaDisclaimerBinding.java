/*
 * Binds the cea_disclaimer layout, whose ConstraintLayout root holds one required TextView named
 * text. inflate delegates to bind, and bind throws a NullPointerException naming the id when that
 * view is absent.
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

public final class CeaDisclaimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  private CeaDisclaimerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's declared layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching waits for addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaDisclaimerBinding bind(@NonNull View rootView) {
    // With a single lookup, a failure always reports R.id.text.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new CeaDisclaimerBinding((ConstraintLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
