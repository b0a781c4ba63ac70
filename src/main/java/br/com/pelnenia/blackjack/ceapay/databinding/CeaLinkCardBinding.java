/*
 * Binds an inflated layout to typed references for its root and four children: a RecyclerView, two
 * text views and a plain View. Both inflate overloads create the tree and pass it to bind. Bind
 * resolves each child once, in a fixed order, and returns the holder or throws, naming the first
 * absent id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaLinkCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vSeparator;

  private CeaLinkCardBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvContent,
      @NonNull TextView tvLink, @NonNull TextView tvTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.tvLink = tvLink;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and left detached, with default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below; a true attachToParent with a null parent
    // throws NullPointerException there.
    View root = inflater.inflate(R.layout.cea_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLinkCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // No cast is applied to the root at this point, so a root of the wrong type is detected only
      // at the constructor, after all four lookups pass.
      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = rootView.findViewById(id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, and a root of another class throws
      // ClassCastException.
      return new CeaLinkCardBinding((ConstraintLayout) rootView, rvContent, tvLink, tvTitle,
          vSeparator);
    }
    // For example, if tvLink and vSeparator are both absent, only tvLink is named, because the
    // checks stop at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
