/*
 * Binds the cea_snapping_recycler_view layout, a ConstraintLayout root holding the single
 * RecyclerView rvSnapper. inflate builds the tree and hands it to bind. bind looks up rvSnapper
 * and either returns the binding or throws a NullPointerException naming the missing id.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class CeaSnappingRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSnapper;

  private CeaSnappingRecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSnapper) {
    this.rootView = rootView;
    this.rvSnapper = rvSnapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaSnappingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaSnappingRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only to build layout params. addView attaches afterwards, so
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.cea_snapping_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaSnappingRecyclerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvSnapper;
      RecyclerView rvSnapper = rootView.findViewById(id);
      if (rvSnapper == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout; otherwise this
      // throws ClassCastException.
      return new CeaSnappingRecyclerViewBinding((ConstraintLayout) rootView, rvSnapper);
    }
    // Only reachable when rvSnapper was not found, so id is always R.id.rvSnapper here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
