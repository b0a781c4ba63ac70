/*
 * Binds the cea_simple_descriptive_item layout: a ConstraintLayout root holding a title, two label
 * text views and a divider view. inflate builds the tree and delegates to bind. bind resolves the
 * four children by id in a fixed order and stops at the first one missing, throwing a
 * NullPointerException that carries the resource name of that id.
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

public final class CeaSimpleDescriptiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFirstLabel;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  private CeaSimpleDescriptiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFirstLabel, @NonNull TextView tvSecondLabel, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.tvFirstLabel = tvFirstLabel;
    this.tvSecondLabel = tvSecondLabel;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaSimpleDescriptiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaSimpleDescriptiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attachment happens through addView,
    // so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.cea_simple_descriptive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaSimpleDescriptiveItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id set to the lookup that failed. For example, if
    // tvFirstLabel is found but tvSecondLabel is not, id holds R.id.tvSecondLabel and the message
    // names that resource.
    missingId: {
      id = R.id.tvFirstLabel;
      TextView tvFirstLabel = rootView.findViewById(id);
      if (tvFirstLabel == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = rootView.findViewById(id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = rootView.findViewById(id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new CeaSimpleDescriptiveItemBinding((ConstraintLayout) rootView, tvFirstLabel, tvSecondLabel, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
