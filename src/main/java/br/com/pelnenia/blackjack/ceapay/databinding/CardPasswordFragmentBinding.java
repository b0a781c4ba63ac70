/*
 * Wraps the card_password_fragment layout, giving typed, final access to its input field, button,
 * two text views and two guidelines. inflate builds the tree and always ends in bind; bind can
 * also be called on an existing tree. bind looks up six children in order and stops at the first
 * one that is missing. A binding is built only when every child exists and the root is a
 * NestedScrollView. Guidelines are still required, even though they draw nothing, so removing one
 * from the layout makes bind fail.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class CardPasswordFragmentBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it as a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEATextField etPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEAButton proceedBt;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private CardPasswordFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CEATextField etPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEAButton proceedBt, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etPassword = etPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.proceedBt = proceedBt;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides later where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPasswordFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's own flag,
    // while the parent, if given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.card_password_fragment, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPasswordFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.etPassword;
      // Each lookup casts to the declared field type, so a view with this id but a different class
      // throws ClassCastException instead of breaking to the error path.
      CEATextField etPassword = rootView.findViewById(id);
      if (etPassword == null) {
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

      id = R.id.proceed_bt;
      CEAButton proceedBt = rootView.findViewById(id);
      if (proceedBt == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of another class throws
      // ClassCastException here.
      return new CardPasswordFragmentBinding((NestedScrollView) rootView, etPassword, guidelineEnd,
          guidelineStart, proceedBt, tvBody, tvTitle);
    }
    // If proceed_bt is the first absent child, id equals R.id.proceed_bt, and the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
