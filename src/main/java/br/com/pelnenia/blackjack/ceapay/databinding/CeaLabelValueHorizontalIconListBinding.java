/*
 * Binds one inflated layout to typed references for its root and seven children: a Group, an
 * image, a custom error-state component, a RecyclerView, two text views and a plain View. Both
 * inflate overloads build the tree and pass it to bind. Bind looks up each child by id in a fixed
 * order and constructs the holder only when every lookup succeeds. Otherwise it throws an
 * exception that names the first absent id. Callers then use the public fields directly, with no
 * further lookups, for as long as the tree lives.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAColoredErrorState;

public final class CeaLabelValueHorizontalIconListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root view itself under its layout id, the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * A ConstraintLayout Group is a helper view found by id like any other child, so it must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final ImageView ivDrawableEnd;

  @NonNull
  public final CEAColoredErrorState loader;

  @NonNull
  public final RecyclerView rvItemsList;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvValue;

  /**
   * This field is typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View vClick;

  private CeaLabelValueHorizontalIconListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull Group contentGroup,
      @NonNull ImageView ivDrawableEnd, @NonNull CEAColoredErrorState loader,
      @NonNull RecyclerView rvItemsList, @NonNull TextView tvLabel, @NonNull TextView tvValue,
      @NonNull View vClick) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.contentGroup = contentGroup;
    this.ivDrawableEnd = ivDrawableEnd;
    this.loader = loader;
    this.rvItemsList = rvItemsList;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaLabelValueHorizontalIconListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from the inflater's defaults rather than from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaLabelValueHorizontalIconListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root itself; the addView below does it only on request. Passing
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.cea_label_value_horizontal_icon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaLabelValueHorizontalIconListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id.
    int id;
    missingId: {
      // The cast doubles as a type check on the root: a root of another class throws
      // ClassCastException before any child lookup.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.contentGroup;
      Group contentGroup = rootView.findViewById(id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.ivDrawableEnd;
      ImageView ivDrawableEnd = rootView.findViewById(id);
      if (ivDrawableEnd == null) {
        break missingId;
      }

      id = R.id.loader;
      // findViewById's result is cast to the declared type. A view that has this id but another
      // class throws ClassCastException instead of taking the missing-id path.
      CEAColoredErrorState loader = rootView.findViewById(id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.rvItemsList;
      RecyclerView rvItemsList = rootView.findViewById(id);
      if (rvItemsList == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      TextView tvValue = rootView.findViewById(id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.vClick;
      // This is the last lookup, so the constructor runs only after all seven children are found.
      View vClick = rootView.findViewById(id);
      if (vClick == null) {
        break missingId;
      }

      return new CeaLabelValueHorizontalIconListBinding((ConstraintLayout) rootView, clParent,
          contentGroup, ivDrawableEnd, loader, rvItemsList, tvLabel, tvValue, vClick);
    }
    // The resource name is built from the id left by the failed lookup. For example, if loader and
    // tvValue are both absent, only loader is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
