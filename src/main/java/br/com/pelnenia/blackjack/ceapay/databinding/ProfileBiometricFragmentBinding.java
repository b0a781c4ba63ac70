/*
 * Binds the biometric profile layout, a ConstraintLayout holding an AppCompat switch, an AppCompat
 * title, a separator view and two guidelines, to final typed fields. Inflation goes through bind,
 * which resolves each id in turn. It either returns the binding or throws a NullPointerException
 * naming the first view it could not find.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;

public final class ProfileBiometricFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * Typed as SwitchCompat, so the layout must use that class or a subclass for this id. A
   * different class still compiles but fails with ClassCastException when bind assigns the lookup
   * result.
   */
  @NonNull
  public final SwitchCompat switchBio;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSeparator;

  private ProfileBiometricFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull SwitchCompat switchBio, @NonNull AppCompatTextView tvTitle, @NonNull View vSeparator) {
    this.rootView = rootView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.switchBio = switchBio;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is not attached and gets no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBiometricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below rather than by the inflater, so when it is true
    // parent must be non-null.
    View root = inflater.inflate(R.layout.profile_biometric_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBiometricFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out with its id.
    int id;
    missingId: {
      // The order of checks sets which missing id is reported: guideline_end comes before
      // guideline_start, which comes before switchBio, and so on.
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

      id = R.id.switchBio;
      SwitchCompat switchBio = rootView.findViewById(id);
      if (switchBio == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, which happens when bind
      // is given anything other than this layout's root.
      return new ProfileBiometricFragmentBinding((ConstraintLayout) rootView, guidelineEnd,
          guidelineStart, switchBio, tvTitle, vSeparator);
    }
    // id holds the failing lookup, so the message is the fixed prefix followed by a
    // package:id/name string, for example one ending in ":id/switchBio".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
