/*
 * Wraps the cea_accordion_view layout, giving typed, final fields for its title, its body text and
 * a divider. inflate builds the tree and passes it to bind; bind can also take a tree that already
 * exists. bind checks body, then title, then vDivider, and builds the binding only when all three
 * are found under a ConstraintLayout root.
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

public final class CeaAccordionViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  /**
   * Typed as a plain View, so any kind of view carrying this id is accepted.
   */
  @NonNull
  public final View vDivider;

  private CeaAccordionViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView body,
      @NonNull TextView title, @NonNull View vDivider) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaAccordionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaAccordionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so a parent passed with false only supplies layout
    // params.
    View root = inflater.inflate(R.layout.cea_accordion_view, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaAccordionViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.body;
      TextView body = rootView.findViewById(id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vDivider;
      // Because the target type is View, this lookup can fail only on a missing id, never on a
      // mismatched class.
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout's top element is not a
      // ConstraintLayout.
      return new CeaAccordionViewBinding((ConstraintLayout) rootView, body, title, vDivider);
    }
    // When both title and vDivider are absent, title is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
