/*
 * Binds the cea_postings layout to a nested RecyclerView, a title, a badge view and a container
 * field. The container field is the root ConstraintLayout itself. inflate builds the tree,
 * attaches it to a parent only if asked, and calls bind. bind looks up the three children in order
 * and throws a NullPointerException naming the first absent ID.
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

public final class CeaPostingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childrenPostingsRecyclerView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vBadge;

  private CeaPostingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childrenPostingsRecyclerView,
      @NonNull ConstraintLayout clContainer, @NonNull TextView tvTitle, @NonNull View vBadge) {
    this.rootView = rootView;
    this.childrenPostingsRecyclerView = childrenPostingsRecyclerView;
    this.clContainer = clContainer;
    this.tvTitle = tvTitle;
    this.vBadge = vBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaPostingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaPostingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater takes layout parameters from the parent but does not attach. addView attaches
    // the root only when attachToParent is true.
    View root = inflater.inflate(R.layout.cea_postings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaPostingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.childrenPostingsRecyclerView;
      RecyclerView childrenPostingsRecyclerView =
          (RecyclerView) rootView.findViewById(id);
      if (childrenPostingsRecyclerView == null) {
        break missingId;
      }

      // The container is the root itself, so no lookup or null check is needed here. The cast
      // throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBadge;
      View vBadge = rootView.findViewById(id);
      if (vBadge == null) {
        break missingId;
      }

      // rootView and clContainer are the same object here, so getRoot() and clContainer return the
      // same layout.
      return new CeaPostingsBinding((ConstraintLayout) rootView, childrenPostingsRecyclerView,
          clContainer, tvTitle, vBadge);
    }
    // Example: if childrenPostingsRecyclerView is missing, the break happens before the title and
    // badge lookups, and the message names childrenPostingsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
