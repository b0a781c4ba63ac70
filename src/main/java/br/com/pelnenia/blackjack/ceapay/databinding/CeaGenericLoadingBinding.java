/*
 * Binds the cea_generic_loading layout: a LottieAnimationView, a ProgressBar, a loading text view
 * and a background view under a ConstraintLayout root. inflate builds the tree from the layout
 * resource and passes it to bind. bind fetches the four children in turn and returns a complete
 * instance, or throws with the name of the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;

public final class CeaGenericLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avLoading;

  @NonNull
  public final ProgressBar pbButtonLoading;

  @NonNull
  public final TextView tvLoadingText;

  @NonNull
  public final View vBackground;

  private CeaGenericLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avLoading, @NonNull ProgressBar pbButtonLoading,
      @NonNull TextView tvLoadingText, @NonNull View vBackground) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.pbButtonLoading = pbButtonLoading;
    this.tvLoadingText = tvLoadingText;
    this.vBackground = vBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaGenericLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither parent nor attachment, so the caller receives a detached root and adds it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaGenericLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is held false so that bind always receives the inflated root itself; with true,
    // inflate would return the parent instead. Attaching is done afterwards by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_generic_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaGenericLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by ID.
    int id;
    // If avLoading is absent, the other three are never looked up and the message names avLoading
    // alone.
    missingId: {
      id = R.id.avLoading;
      LottieAnimationView avLoading = rootView.findViewById(id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.pbButtonLoading;
      ProgressBar pbButtonLoading = rootView.findViewById(id);
      if (pbButtonLoading == null) {
        break missingId;
      }

      id = R.id.tvLoadingText;
      TextView tvLoadingText = rootView.findViewById(id);
      if (tvLoadingText == null) {
        break missingId;
      }

      id = R.id.vBackground;
      View vBackground = rootView.findViewById(id);
      if (vBackground == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The cast assumes a ConstraintLayout root and
      // throws ClassCastException otherwise.
      return new CeaGenericLoadingBinding((ConstraintLayout) rootView, avLoading, pbButtonLoading,
          tvLoadingText, vBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
