/*
 * Inflates the frag_forgot_password_welcome layout, or wraps one already inflated, and keeps its
 * ConstraintLayout root and seven child views in final fields. Both inflate overloads pass the
 * root to bind, which searches for each child by ID in a fixed order and constructs an instance
 * only when all seven exist. Otherwise bind throws a NullPointerException carrying the resource
 * name of the first missing view, so callers never get a binding with a null field.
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

public final class FragForgotPasswordWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEATextField etCpfField;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvBodyLarge;

  /**
   * Reached only from bind, after every lookup has succeeded; it stores the references without
   * checking them.
   */
  private FragForgotPasswordWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btAdvance, @NonNull CEATextField etCpfField,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull TextView tvBody, @NonNull TextView tvBodyLarge) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.etCpfField = etCpfField;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tvBody = tvBody;
    this.tvBodyLarge = tvBodyLarge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragForgotPasswordWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params and the view stays
    // detached until the caller adds getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragForgotPasswordWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes this call return the inflated root rather than parent; parent, when given, still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.frag_forgot_password_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragForgotPasswordWelcomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with id holding the missing view's ID.
    int id;
    missingId: {
      // This order decides which ID is reported when more than one view is missing.
      id = R.id.btAdvance;
      CEAButton btAdvance = (CEAButton) rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      // The layout ID is et_cpf_field while the field is etCpfField, so trace this view by ID, not
      // by field name.
      id = R.id.et_cpf_field;
      CEATextField etCpfField = (CEATextField) rootView.findViewById(id);
      if (etCpfField == null) {
        break missingId;
      }

      // Three guidelines are required here, one more than in the other bindings, so the layout
      // must keep a view with this ID too.
      id = R.id.guideline_bottom;
      Guideline guidelineBottom = (Guideline) rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      id = R.id.tvBody;
      TextView tvBody = (TextView) rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvBodyLarge;
      TextView tvBodyLarge = (TextView) rootView.findViewById(id);
      if (tvBodyLarge == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even after all seven lookups succeeded.
      return new FragForgotPasswordWelcomeBinding((ConstraintLayout) rootView, btAdvance,
          etCpfField, guidelineBottom, guidelineEnd, guidelineStart, tvBody, tvBodyLarge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name turns the integer ID into a readable package:id/name, for example ending
    // in id/tvBodyLarge when only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
