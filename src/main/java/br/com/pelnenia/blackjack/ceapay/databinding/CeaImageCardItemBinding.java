/*
 * Binds the cea_image_card_item layout and exposes one child, the ivThumbnail ImageView, under a
 * ConstraintLayout root. inflate builds the tree, and bind resolves that one view.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaImageCardItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivThumbnail;

  private CeaImageCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivThumbnail) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaImageCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaImageCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent without
    // attaching it. addView below does the attaching when asked for.
    View root = inflater.inflate(R.layout.cea_image_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaImageCardItemBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the null check throws directly with
    // the thumbnail's resource name.
    int id = R.id.ivThumbnail;
    ImageView ivThumbnail = rootView.findViewById(id);
    if (ivThumbnail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast needs a ConstraintLayout root and throws ClassCastException for any other type.
    return new CeaImageCardItemBinding((ConstraintLayout) rootView, ivThumbnail);
  }
}
