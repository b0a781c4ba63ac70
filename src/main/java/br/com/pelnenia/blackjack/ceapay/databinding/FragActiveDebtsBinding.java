/*
 * Gives typed access to the views of the frag_active_debts layout, so callers need no lookups of
 * their own. Either inflate overload builds the view tree and passes its root to bind, and a
 * caller that already holds an inflated tree can call bind directly. bind checks each required id
 * in turn and throws rather than return a partial binding, so every public field is non-null on
 * any instance. The root is expected to be a ConstraintLayout, and clContainer is that same root
 * rather than a separate child.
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
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragActiveDebtsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; it is the same object stored in
   * clContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btNegotiate;

  /**
   * Not found by id: bind assigns the root view itself, so this field and getRoot() always refer
   * to one object.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragActiveDebtsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btNegotiate, @NonNull ConstraintLayout clContainer,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btNegotiate = btNegotiate;
    this.clContainer = clContainer;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragActiveDebtsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragActiveDebtsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // below with addView; passing true with a null parent makes that addView call throw.
    View root = inflater.inflate(R.layout.frag_active_debts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragActiveDebtsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_negotiate;
      CEAButton btNegotiate = rootView.findViewById(id);
      if (btNegotiate == null) {
        break missingId;
      }

      // Cast before any child lookup; a root that is not a ConstraintLayout fails here with
      // ClassCastException, not the missing-view message.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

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

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragActiveDebtsBinding((ConstraintLayout) rootView, btNegotiate, clContainer,
          guidelineEnd, guidelineStart, tvContent, tvTitle);
    }
    // id still holds the failed lookup: if guideline_end is absent, id is R.id.guideline_end and
    // the message names that entry in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
