/*
 * Binds the views of the frag_login_cpf layout to typed fields. inflate loads the layout and hands
 * its root to bind, which looks up each of the nine required children by ID and builds the binding
 * only when all of them are found. The root must be a ConstraintLayout; it is kept private and
 * reached through getRoot, while the child views are public final fields for callers to read. When
 * a lookup fails, bind stops at that view and throws with the view's resource name, so no partly
 * filled binding is ever returned.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragLoginCpfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final AppCompatCheckBox cbBypassVerification;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEATextField tfInput;

  @NonNull
  public final TextView tvEditTextLabel;

  @NonNull
  public final TextView tvForgotPassword;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragLoginCpfBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull AppCompatCheckBox cbBypassVerification, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextField tfInput,
      @NonNull TextView tvEditTextLabel, @NonNull TextView tvForgotPassword,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.cbBypassVerification = cbBypassVerification;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfInput = tfInput;
    this.tvEditTextLabel = tvEditTextLabel;
    this.tvForgotPassword = tvForgotPassword;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoginCpfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-based layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoginCpfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it.
    // attachToRoot is always false here and attaching is done below by hand, so attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.frag_login_cpf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoginCpfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before calling findViewById. When a lookup returns null and breaks out of
    // this block, id still names the missing view, and the first missing view in this order is the
    // one reported.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.cbBypassVerification;
      AppCompatCheckBox cbBypassVerification = rootView.findViewById(id);
      if (cbBypassVerification == null) {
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

      id = R.id.tfInput;
      CEATextField tfInput = rootView.findViewById(id);
      if (tfInput == null) {
        break missingId;
      }

      id = R.id.tvEditTextLabel;
      TextView tvEditTextLabel = rootView.findViewById(id);
      if (tvEditTextLabel == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      TextView tvForgotPassword = rootView.findViewById(id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVersion;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragLoginCpfBinding((ConstraintLayout) rootView, btAdvance,
          cbBypassVerification, guidelineEnd, guidelineStart, tfInput, tvEditTextLabel,
          tvForgotPassword, tvTitle, tvVersion);
    }
    // Example: if the layout lacks tvVersion, the eight earlier lookups succeed, id is left at
    // R.id.tvVersion, and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
