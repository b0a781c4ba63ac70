/*
 * Wraps the frag_login_decider layout. inflate loads it and passes the root to bind, which finds
 * the image, the three buttons, the inner ConstraintLayout, both guidelines and the close icon by
 * ID. The outer ConstraintLayout root stays private behind getRoot, and the eight children are
 * exposed as public final fields. bind either returns a binding with every field set or throws,
 * naming the first view it could not find.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragLoginDeciderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final CEAButton btCreateAccount;

  @NonNull
  public final CEAButton btExploreCeaPay;

  @NonNull
  public final CEAButton btIHaveAccount;

  /**
   * Found by its own ID in bind, not taken from the root, so it is a separate field from rootView
   * even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView ivClose;

  private FragLoginDeciderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView, @NonNull CEAButton btCreateAccount,
      @NonNull CEAButton btExploreCeaPay, @NonNull CEAButton btIHaveAccount,
      @NonNull ConstraintLayout constraintLayout, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btCreateAccount = btCreateAccount;
    this.btExploreCeaPay = btExploreCeaPay;
    this.btIHaveAccount = btIHaveAccount;
    this.constraintLayout = constraintLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginDeciderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller places getRoot into a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginDeciderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned value as the layout's own root, which
    // bind needs. The parent, when given, only supplies layout params, and addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.frag_login_decider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginDeciderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // throw, with id holding the ID of the lookup that returned null.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btCreateAccount;
      CEAButton btCreateAccount = rootView.findViewById(id);
      if (btCreateAccount == null) {
        break missingId;
      }

      id = R.id.btExploreCeaPay;
      CEAButton btExploreCeaPay = rootView.findViewById(id);
      if (btExploreCeaPay == null) {
        break missingId;
      }

      id = R.id.btIHaveAccount;
      CEAButton btIHaveAccount = rootView.findViewById(id);
      if (btIHaveAccount == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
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

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // rootView is cast rather than checked, so a root of another type ends in
      // ClassCastException.
      return new FragLoginDeciderBinding((ConstraintLayout) rootView, appCompatImageView,
          btCreateAccount, btExploreCeaPay, btIHaveAccount, constraintLayout, guidelineEnd,
          guidelineStart, ivClose);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message. For
    // example, a missing ivClose means seven lookups passed and the message names ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
