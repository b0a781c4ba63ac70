/*
 * Binds the cea_label layout's label text and divider to fields. inflate builds the tree, and bind
 * finds both views by id; a missing one throws with its resource name.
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

public final class CeaLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLabel;

  /**
   * A plain View, so the divider can be of any view class.
   */
  @NonNull
  public final View vDivider;

  private CeaLabelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvLabel, @NonNull View vDivider) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the parent only shapes layout params. Adding happens next when
    // asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves it on the view found missing.
    missingId: {
      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }
      id = R.id.vDivider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }
      // Requires the layout root to be a ConstraintLayout.
      return new CeaLabelBinding((ConstraintLayout) rootView, tvLabel, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
