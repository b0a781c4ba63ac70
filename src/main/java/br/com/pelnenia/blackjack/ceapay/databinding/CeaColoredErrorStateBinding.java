/*
 * Binds the cea_colored_error_state layout, a CardView holding a reload button, two guidelines, a
 * loading component and title and body texts. Callers get a binding from inflate or bind; both end
 * in bind, which resolves the six children in declaration order and builds the binding only if all
 * exist. The first null lookup stops the search and is reported by resource name in a
 * NullPointerException.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading;

public final class CeaColoredErrorStateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CEAButton btReload;

  /**
   * Guideline is a ConstraintLayout helper that is not drawn and only serves as an anchor for
   * constraints.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAGenericLoading loader;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CeaColoredErrorStateBinding(@NonNull CardView rootView, @NonNull CEAButton btReload,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEAGenericLoading loader, @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btReload = btReload;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.loader = loader;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaColoredErrorStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaColoredErrorStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached yet, so
    // attachToParent alone decides whether addView runs; true with a null parent fails there.
    View root = inflater.inflate(R.layout.cea_colored_error_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaColoredErrorStateBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Lookups run in field order, so if both btReload and tvTitle are missing, the message names
    // btReload.
    missingId: {
      CEAButton btReload = (CEAButton) rootView.findViewById(R.id.btReload);
      if (btReload == null) {
        id = R.id.btReload;
        break missingId;
      }

      Guideline guidelineEnd = (Guideline) rootView.findViewById(R.id.guideline_end);
      if (guidelineEnd == null) {
        id = R.id.guideline_end;
        break missingId;
      }

      Guideline guidelineStart = (Guideline) rootView.findViewById(R.id.guideline_start);
      if (guidelineStart == null) {
        id = R.id.guideline_start;
        break missingId;
      }

      CEAGenericLoading loader = (CEAGenericLoading) rootView.findViewById(R.id.loader);
      if (loader == null) {
        id = R.id.loader;
        break missingId;
      }

      TextView tvBody = (TextView) rootView.findViewById(R.id.tvBody);
      if (tvBody == null) {
        id = R.id.tvBody;
        break missingId;
      }

      TextView tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast fails with ClassCastException if
      // the layout's top view is not a CardView.
      return new CeaColoredErrorStateBinding((CardView) rootView, btReload, guidelineEnd,
          guidelineStart, loader, tvBody, tvTitle);
    }
    // The id is turned into its package:type/name resource name so the message reads as text
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
