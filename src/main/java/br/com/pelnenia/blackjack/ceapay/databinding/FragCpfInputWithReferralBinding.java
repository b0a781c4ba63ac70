/*
 * Binds the frag_cpf_input_with_referral layout to typed fields: an advance button, a referral
 * checkbox, CPF and referral text fields, three guidelines and three text views. inflate builds
 * the tree from the layout and calls bind; bind can also be given a root inflated elsewhere. bind
 * looks up the ten required children in a fixed order, stops at the first one it cannot find, and
 * throws NullPointerException with that id's resource name. The root must be a NestedScrollView,
 * and every field of a returned binding is non-null.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragCpfInputWithReferralBinding implements ViewBinding {
  /**
   * The NestedScrollView root; getRoot returns it so the whole form can be added to a host or
   * returned from a fragment.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btAdvance;

  /**
   * cbReferral, tfReferralInput and tvReferralInfo are all required; a layout without any one of
   * them fails in bind, whether or not the referral views are shown.
   */
  @NonNull
  public final AppCompatCheckBox cbReferral;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Two CEATextField fields differ only by id, so tfCPFInput and tfReferralInput depend on the
   * layout giving each the matching id.
   */
  @NonNull
  public final CEATextField tfCPFInput;

  @NonNull
  public final CEATextField tfReferralInput;

  @NonNull
  public final TextView tvEditTextLabel;

  @NonNull
  public final TextView tvReferralInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so construction goes through bind, which checks each argument for null first.
   */
  private FragCpfInputWithReferralBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btAdvance, @NonNull AppCompatCheckBox cbReferral,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEATextField tfCPFInput,
      @NonNull CEATextField tfReferralInput, @NonNull TextView tvEditTextLabel,
      @NonNull TextView tvReferralInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.cbReferral = cbReferral;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.tfCPFInput = tfCPFInput;
    this.tfReferralInput = tfReferralInput;
    this.tvEditTextLabel = tvEditTextLabel;
    this.tvReferralInfo = tvReferralInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragCpfInputWithReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, leaving the caller to add the root and give it
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragCpfInputWithReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching; the parent only supplies layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.frag_cpf_input_with_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragCpfInputWithReferralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups go in the order below; the first null breaks out of the block with id still pointing
    // at that view.
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.cbReferral;
      AppCompatCheckBox cbReferral = rootView.findViewById(id);
      if (cbReferral == null) {
        break missingId;
      }

      id = R.id.guideline_bottom;
      Guideline guidelineBottom = rootView.findViewById(id);
      if (guidelineBottom == null) {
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

      // If tfCPFInput and tvTitle are both missing, id stops at R.id.tfCPFInput and tvTitle is
      // never searched, so only tfCPFInput is reported.
      id = R.id.tfCPFInput;
      CEATextField tfCPFInput = rootView.findViewById(id);
      if (tfCPFInput == null) {
        break missingId;
      }

      id = R.id.tfReferralInput;
      CEATextField tfReferralInput = rootView.findViewById(id);
      if (tfReferralInput == null) {
        break missingId;
      }

      id = R.id.tvEditTextLabel;
      TextView tvEditTextLabel = rootView.findViewById(id);
      if (tvEditTextLabel == null) {
        break missingId;
      }

      id = R.id.tvReferralInfo;
      TextView tvReferralInfo = rootView.findViewById(id);
      if (tvReferralInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The NestedScrollView cast is checked only here, after all ten lookups; a root of another
      // type throws ClassCastException, not the missing-view error.
      return new FragCpfInputWithReferralBinding((NestedScrollView) rootView, btAdvance,
          cbReferral, guidelineBottom, guidelineEnd, guidelineStart, tfCPFInput, tfReferralInput,
          tvEditTextLabel, tvReferralInfo, tvTitle);
    }
    // Turns the numeric id into its package:type/entry name so the exception text names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
