/*
 * Wraps one inflated layout in an object that holds typed references to its root and three child
 * views, so callers reach those views through fields instead of repeated lookups. Both inflate
 * overloads build the view tree and pass it to bind. Bind resolves each child once and returns the
 * holder, and it can also be called directly on a tree inflated elsewhere. Every reference is
 * final and set at construction, so a holder stays tied to the one tree it was built from.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaLabelValueHorizontalIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the root: bind passes the cast root view for both this field and
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivDrawableStart;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private CeaLabelValueHorizontalIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull ImageView ivDrawableStart,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.ivDrawableStart = ivDrawableStart;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelValueHorizontalIconBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach are passed, so the root gets default layout params and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelValueHorizontalIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the explicit addView below. When attachToParent is true the parent must not be null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.cea_label_value_horizontal_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelValueHorizontalIconBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The root itself becomes clParent, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child lookup.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.ivDrawableStart;
      ImageView ivDrawableStart = rootView.findViewById(id);
      if (ivDrawableStart == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CeaLabelValueHorizontalIconBinding((ConstraintLayout) rootView, clParent,
          ivDrawableStart, tvSubtitle, tvTitle);
    }
    // This line is reached only through a break, so id holds the first lookup that failed. For
    // example, if both tvSubtitle and tvTitle are absent, the message names tvSubtitle, because
    // the checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
