/*
 * Inflates the frag_credentials layout, or wraps one already inflated, and keeps its
 * ConstraintLayout root plus ten child views in final typed fields so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, which looks each child up by ID in a fixed
 * order and only then calls the private constructor, so an instance exists only when every view
 * was found. A missing view stops binding with a NullPointerException naming the first absent ID.
 * Each binding holds references into the single view tree it was built from.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragCredentialsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btFirstAccess;

  @NonNull
  public final CEAButton btLogin;

  /**
   * Same object as rootView, not a child; bind casts the root instead of searching for it, so this
   * view can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CEATextField etCpf;

  @NonNull
  public final CEATextField etPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup returned a non-null view; the
   * constructor itself checks nothing.
   */
  private FragCredentialsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btFirstAccess, @NonNull CEAButton btLogin,
      @NonNull ConstraintLayout clParent, @NonNull CEATextField etCpf,
      @NonNull CEATextField etPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btFirstAccess = btFirstAccess;
    this.btLogin = btLogin;
    this.clParent = clParent;
    this.etCpf = etCpf;
    this.etPassword = etPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have no container to turn them into layout
    // params, and the root stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout's own root rather than parent, which
    // is what bind needs; parent is still passed so it can supply the root's layout params.
    View root = inflater.inflate(R.layout.frag_credentials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCredentialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      // Lookups run in this order, which decides which ID the exception names when several views
      // are missing.
      id = R.id.btFirstAccess;
      CEAButton btFirstAccess = (CEAButton) rootView.findViewById(id);
      if (btFirstAccess == null) {
        break missingId;
      }

      id = R.id.btLogin;
      CEAButton btLogin = (CEAButton) rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      // The cast throws ClassCastException before any later lookup if the layout root is not a
      // ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.etCpf;
      CEATextField etCpf = (CEATextField) rootView.findViewById(id);
      if (etCpf == null) {
        break missingId;
      }

      id = R.id.etPassword;
      CEATextField etPassword = (CEATextField) rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = (Guideline) rootView.findViewById(id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = (Guideline) rootView.findViewById(id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = (TextView) rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = (TextView) rootView.findViewById(id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = (TextView) rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      return new FragCredentialsBinding((ConstraintLayout) rootView, btFirstAccess, btLogin,
          clParent, etCpf, etPassword, guidelineEnd, guidelineStart, tvForgotPassword, tvSubTitle,
          tvTitle, tvVersion);
    }
    // Reached only through a break, with id still naming the first view not found in lookup order.
    // For example, "Missing required view with ID: br.com.pelnenia.blackjack.ceapay:id/btLogin" when
    // btFirstAccess exists but btLogin does not.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout therefore fails here at bind time, rather than later when a null field
    // would be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
