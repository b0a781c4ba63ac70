/*
 * Holds typed references to the views of the frag_password layout: a login button, a second login
 * button, a password text field, start and end guidelines, and three text views under a
 * ConstraintLayout root. Unlike the other children, clParent is not looked up; it is the root view
 * itself. Both inflate methods create the view tree and delegate to bind, which resolves the
 * remaining children by id and builds the instance through the private constructor.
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

/**
 * Every public field is final and non-null once bind returns an instance.
 */
public final class FragPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btLogin;

  @NonNull
  public final CEAButton btLoginAnotherAccount;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final CEATextField etPassword;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and called only from bind, which passes the root twice: once as rootView and once as
   * clParent.
   */
  private FragPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btLogin,
      @NonNull CEAButton btLoginAnotherAccount, @NonNull ConstraintLayout clParent,
      @NonNull CEATextField etPassword, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvSubtitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btLoginAnotherAccount = btLoginAnotherAccount;
    this.clParent = clParent;
    this.etPassword = etPassword;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvForgotPassword = tvForgotPassword;
    this.tvSubtitle = tvSubtitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the root only takes layout params from parent, and
    // addView does any attaching. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found.
    // For example, if etPassword is absent, the two button lookups succeed, the clParent step sets
    // nothing, and the etPassword lookup breaks with id equal to R.id.etPassword, so the error
    // names etPassword.
    missingId: {
      id = R.id.btLogin;
      CEAButton btLogin = rootView.findViewById(id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btLoginAnotherAccount;
      CEAButton btLoginAnotherAccount = rootView.findViewById(id);
      if (btLoginAnotherAccount == null) {
        break missingId;
      }

      // Taken from the root itself, so this step has no lookup and no null check and does not
      // change id. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.etPassword;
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

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so getRoot and clParent return the same view.
      return new FragPasswordBinding((ConstraintLayout) rootView, btLogin, btLoginAnotherAccount,
          clParent, etPassword, guidelineEnd, guidelineStart, tvForgotPassword, tvSubtitle,
          tvUserName);
    }
    // Builds the error text from the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
