/*
 * Binds the frag_signature layout: a ConstraintLayout root with advance and clear CEAButtons, four
 * Guidelines, a tap-hint image, a MaterialCardView, a CEASignatureView and two terms TextViews.
 * The inflate overloads inflate the layout, optionally add it to a parent, then delegate to bind.
 * bind finds all eleven children by id before calling the private constructor, so each public
 * field holds a non-null view. The binding only holds references; any drawing or clearing of the
 * signature is left to its users.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEASignatureView;

import com.google.android.material.card.MaterialCardView;

public final class FragSignatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btAdvance;

  @NonNull
  public final CEAButton btClear;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivTap;

  /**
   * MaterialCardView comes from the Material Components library, so that library must be present
   * for this binding to load.
   */
  @NonNull
  public final MaterialCardView mcvSign;

  /**
   * signaturePad is a CEASignatureView, so callers reach its own API directly without a cast.
   */
  @NonNull
  public final CEASignatureView signaturePad;

  @NonNull
  public final TextView tvTermsSubtitle;

  @NonNull
  public final TextView tvTermsTitle;

  private FragSignatureBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btAdvance,
      @NonNull CEAButton btClear, @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView ivTap, @NonNull MaterialCardView mcvSign,
      @NonNull CEASignatureView signaturePad, @NonNull TextView tvTermsSubtitle,
      @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.btAdvance = btAdvance;
    this.btClear = btClear;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivTap = ivTap;
    this.mcvSign = mcvSign;
    this.signaturePad = signaturePad;
    this.tvTermsSubtitle = tvTermsSubtitle;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root has no LayoutParams until whoever adds it to a hierarchy supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added by hand, so the returned view is the layout's
    // root rather than the parent. Calling with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.frag_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSignatureBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btAdvance;
      CEAButton btAdvance = rootView.findViewById(id);
      if (btAdvance == null) {
        break missingId;
      }

      id = R.id.btClear;
      CEAButton btClear = rootView.findViewById(id);
      if (btClear == null) {
        break missingId;
      }

      // The four guidelines are checked bottom, end, start, top. If guideline_end and
      // guideline_top are both missing, the error names guideline_end, since it is reached first.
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

      id = R.id.guideline_top;
      Guideline guidelineTop = rootView.findViewById(id);
      if (guidelineTop == null) {
        break missingId;
      }

      // The image, the card and the signature pad are located the same way as the rest. A layout
      // variant that removes any of them makes bind throw rather than leaving the field null.
      id = R.id.ivTap;
      AppCompatImageView ivTap = rootView.findViewById(id);
      if (ivTap == null) {
        break missingId;
      }

      id = R.id.mcvSign;
      MaterialCardView mcvSign = rootView.findViewById(id);
      if (mcvSign == null) {
        break missingId;
      }

      id = R.id.signaturePad;
      CEASignatureView signaturePad = rootView.findViewById(id);
      if (signaturePad == null) {
        break missingId;
      }

      id = R.id.tvTermsSubtitle;
      TextView tvTermsSubtitle = rootView.findViewById(id);
      if (tvTermsSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTermsTitle;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // Eleven children plus the root are passed positionally. The four Guidelines share a type,
      // so this order must line up with the constructor's guideline parameters exactly.
      return new FragSignatureBinding((ConstraintLayout) rootView, btAdvance, btClear,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivTap, mcvSign, signaturePad,
          tvTermsSubtitle, tvTermsTitle);
    }
    // The label block is exited only by break, so this code runs only when some lookup returned
    // null, and id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
