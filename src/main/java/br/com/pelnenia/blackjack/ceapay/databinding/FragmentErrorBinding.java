/*
 * Binds the error layout, whose ConstraintLayout root holds a retry button and an icon header, to
 * two non-null fields. The views come either from the inflate-then-bind path or from bind on an
 * existing view, and bind rejects a view tree that lacks either child.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAIconHeader;

public final class FragmentErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btRetry;

  @NonNull
  public final CEAIconHeader ihError;

  /**
   * The fields are final and set once here, so the binding reflects the view tree found at bind
   * time and is never updated.
   */
  private FragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btRetry, @NonNull CEAIconHeader ihError) {
    this.rootView = rootView;
    this.btRetry = btRetry;
    this.ihError = ihError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_error, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btRetry;
      CEAButton btRetry = rootView.findViewById(id);
      if (btRetry == null) {
        break missingId;
      }
      id = R.id.ihError;
      CEAIconHeader ihError = rootView.findViewById(id);
      if (ihError == null) {
        break missingId;
      }
      // Reached only when both lookups succeed; the root must be a ConstraintLayout for the cast.
      return new FragmentErrorBinding((ConstraintLayout) rootView, btRetry, ihError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
