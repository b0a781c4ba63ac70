/*
 * Binds the cea_biometric_bottom_sheet layout, whose root is a LinearLayout, to typed references
 * for its button, three text views and separator. Inflating goes through bind, which looks up the
 * five children by id in a fixed order. It returns a binding only when every one is present;
 * otherwise it throws a NullPointerException naming the first id that came back null. The
 * references are final, so a binding stays tied to the view tree it was built from.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class CeaBiometricBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CEAButton activateBio;

  @NonNull
  public final AppCompatTextView ignoreBio;

  @NonNull
  public final AppCompatTextView tvBioTitle;

  @NonNull
  public final AppCompatTextView tvContentBio;

  @NonNull
  public final View vSeparator;

  private CeaBiometricBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull CEAButton activateBio, @NonNull AppCompatTextView ignoreBio,
      @NonNull AppCompatTextView tvBioTitle, @NonNull AppCompatTextView tvContentBio,
      @NonNull View vSeparator) {
    this.rootView = rootView;
    this.activateBio = activateBio;
    this.ignoreBio = ignoreBio;
    this.tvBioTitle = tvBioTitle;
    this.tvContentBio = tvContentBio;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaBiometricBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaBiometricBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; the root is attached
    // below only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cea_biometric_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaBiometricBottomSheetBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported below.
    int id;
    // Each failed lookup stores its id and breaks out of this block, skipping the constructor and
    // reaching the throw; lookups after the first miss are never tried.
    missingId: {
      // A view with this id but of another class makes the cast throw ClassCastException rather
      // than the missing-view error.
      CEAButton activateBio = (CEAButton) rootView.findViewById(R.id.activateBio);
      if (activateBio == null) {
        id = R.id.activateBio;
        break missingId;
      }

      AppCompatTextView ignoreBio = (AppCompatTextView) rootView.findViewById(R.id.ignoreBio);
      if (ignoreBio == null) {
        id = R.id.ignoreBio;
        break missingId;
      }

      AppCompatTextView tvBioTitle = (AppCompatTextView) rootView.findViewById(R.id.tvBioTitle);
      if (tvBioTitle == null) {
        id = R.id.tvBioTitle;
        break missingId;
      }

      AppCompatTextView tvContentBio = (AppCompatTextView) rootView.findViewById(R.id.tvContentBio);
      if (tvContentBio == null) {
        id = R.id.tvContentBio;
        break missingId;
      }

      View vSeparator = rootView.findViewById(R.id.vSeparator);
      if (vSeparator == null) {
        id = R.id.vSeparator;
        break missingId;
      }

      return new CeaBiometricBottomSheetBinding((LinearLayout) rootView, activateBio, ignoreBio,
          tvBioTitle, tvContentBio, vSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
