/*
 * Holds typed references into frag_onb_base_pooling: a loading view, a title, a subtitle and an
 * error-state view under a ConstraintLayout root. inflate loads the layout and delegates to bind,
 * which resolves the four children by ID and throws on the first one it cannot find.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAErrorState;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class FragOnbBasePoolingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAGenericLoading loader;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final CEAErrorState vErrorPolling;

  private FragOnbBasePoolingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAGenericLoading loader, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull CEAErrorState vErrorPolling) {
    this.rootView = rootView;
    this.loader = loader;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.vErrorPolling = vErrorPolling;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragOnbBasePoolingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to resolve the root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragOnbBasePoolingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView keeps the returned view as the layout root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_onb_base_pooling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragOnbBasePoolingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks out with id still naming that view.
    missingId: {
      id = R.id.loader;
      CEAGenericLoading loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      // Looked up by R.id.tv_subtitle, so the ID differs from the field name tvSubtitle.
      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vErrorPolling;
      CEAErrorState vErrorPolling = rootView.findViewById(id);
      if (vErrorPolling == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new FragOnbBasePoolingBinding((ConstraintLayout) rootView, loader, tvSubtitle, tvTitle,
          vErrorPolling);
    }
    // Example: with vErrorPolling absent, three lookups pass and the message ends with
    // vErrorPolling's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
