/*
 * Holds typed references to the views of the frag_permissions layout: a ConstraintLayout root with
 * two CEAButtons, two Guidelines, a RecyclerView and a title TextView. Both inflate overloads end
 * in bind, and callers may also pass an already inflated root to bind directly. bind looks up each
 * child by id in a fixed order and builds the binding only if all six are found. Every field is
 * final, so a binding keeps pointing at the same views for its whole life.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragPermissionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btContinue;

  @NonNull
  public final CEAButton btSkip;

  /**
   * Guidelines are bound like any other child, so a layout variant without them makes bind throw
   * even though they are never drawn.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final RecyclerView rvPermissionItems;

  @NonNull
  public final TextView tvTitle;

  private FragPermissionsBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btContinue,
      @NonNull CEAButton btSkip, @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull RecyclerView rvPermissionItems, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btContinue = btContinue;
    this.btSkip = btSkip;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.rvPermissionItems = rvPermissionItems;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPermissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies LayoutParams here and
    // the add happens below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_permissions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPermissionsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // id is assigned before every lookup, so after a break it holds the first id that was not
      // found. For example, if btContinue exists but btSkip does not, the message ends in
      // package:id/btSkip.
      id = R.id.btContinue;
      CEAButton btContinue = rootView.findViewById(id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btSkip;
      CEAButton btSkip = rootView.findViewById(id);
      if (btSkip == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.rvPermissionItems;
      RecyclerView rvPermissionItems = rootView.findViewById(id);
      if (rvPermissionItems == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragPermissionsBinding((ConstraintLayout) rootView, btContinue, btSkip,
          guidelineEnd, guidelineStart, rvPermissionItems, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
