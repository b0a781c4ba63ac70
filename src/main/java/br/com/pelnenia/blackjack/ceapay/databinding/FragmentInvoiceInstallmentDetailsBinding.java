/*
 * Binds the fragment_invoice_installment_details layout to its ConstraintLayout root and fourteen
 * typed child views: a copy button, a disclaimer, two accordion views, two CEALabelValue
 * components, one CEALabelValueIcon, three text views, two separators and two guidelines. inflate
 * turns the layout resource into a view tree and calls bind, the one place where children are
 * resolved. bind checks each id in a fixed order and returns the binding only when every view is
 * found; otherwise it throws, naming the first id it could not find. The private constructor
 * assigns the fields once, and all of them come from lookups on the same root.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAAccordionView;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEADisclaimer;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValue;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIcon;

public final class FragmentInvoiceInstallmentDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. Every child field is found by searching this view and its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btCopyCode;

  @NonNull
  public final CEADisclaimer discFirstInstallment;

  @NonNull
  public final CEAAccordionView firstAccordion;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValue lvExpiration;

  @NonNull
  public final CEALabelValue lvMinimumAmount;

  /**
   * Its type is CEALabelValueIcon, which differs from the two CEALabelValue fields above. The view
   * with this id in the layout must have that type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final CEALabelValueIcon lvTotalAmount;

  @NonNull
  public final CEAAccordionView secondAccordion;

  @NonNull
  public final TextView tvBarcodeTitle;

  @NonNull
  public final TextView tvBarcodeValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  private FragmentInvoiceInstallmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CEAButton btCopyCode, @NonNull CEADisclaimer discFirstInstallment,
      @NonNull CEAAccordionView firstAccordion, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull CEALabelValue lvExpiration,
      @NonNull CEALabelValue lvMinimumAmount, @NonNull CEALabelValueIcon lvTotalAmount,
      @NonNull CEAAccordionView secondAccordion, @NonNull TextView tvBarcodeTitle,
      @NonNull TextView tvBarcodeValue, @NonNull TextView tvTitle, @NonNull View vSeparator1,
      @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btCopyCode = btCopyCode;
    this.discFirstInstallment = discFirstInstallment;
    this.firstAccordion = firstAccordion;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvExpiration = lvExpiration;
    this.lvMinimumAmount = lvMinimumAmount;
    this.lvTotalAmount = lvTotalAmount;
    this.secondAccordion = secondAccordion;
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvBarcodeValue = tvBarcodeValue;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the null parent and false flag skip the attach branch, so the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceInstallmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when it is not attached, because the
    // third argument is always false.
    View root = inflater.inflate(R.layout.fragment_invoice_installment_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceInstallmentDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The fourteen checks run in the same order as the fields are declared. The first null breaks
    // out and skips the rest, so only one missing id is reported even when several views are
    // absent.
    missingId: {
      id = R.id.btCopyCode;
      CEAButton btCopyCode = rootView.findViewById(id);
      if (btCopyCode == null) {
        break missingId;
      }

      id = R.id.discFirstInstallment;
      CEADisclaimer discFirstInstallment = rootView.findViewById(id);
      if (discFirstInstallment == null) {
        break missingId;
      }

      id = R.id.firstAccordion;
      CEAAccordionView firstAccordion = rootView.findViewById(id);
      if (firstAccordion == null) {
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

      id = R.id.lvExpiration;
      CEALabelValue lvExpiration = rootView.findViewById(id);
      if (lvExpiration == null) {
        break missingId;
      }

      id = R.id.lvMinimumAmount;
      CEALabelValue lvMinimumAmount = rootView.findViewById(id);
      if (lvMinimumAmount == null) {
        break missingId;
      }

      id = R.id.lvTotalAmount;
      CEALabelValueIcon lvTotalAmount = rootView.findViewById(id);
      if (lvTotalAmount == null) {
        break missingId;
      }

      id = R.id.secondAccordion;
      CEAAccordionView secondAccordion = rootView.findViewById(id);
      if (secondAccordion == null) {
        break missingId;
      }

      id = R.id.tvBarcodeTitle;
      TextView tvBarcodeTitle = rootView.findViewById(id);
      if (tvBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.tvBarcodeValue;
      TextView tvBarcodeValue = rootView.findViewById(id);
      if (tvBarcodeValue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSeparator1;
      View vSeparator1 = rootView.findViewById(id);
      if (vSeparator1 == null) {
        break missingId;
      }

      id = R.id.vSeparator2;
      View vSeparator2 = rootView.findViewById(id);
      if (vSeparator2 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null. The root is cast here, so a root
      // that is not a ConstraintLayout fails with ClassCastException even though every child is
      // present.
      return new FragmentInvoiceInstallmentDetailsBinding((ConstraintLayout) rootView, btCopyCode,
          discFirstInstallment, firstAccordion, guidelineEnd, guidelineStart, lvExpiration,
          lvMinimumAmount, lvTotalAmount, secondAccordion, tvBarcodeTitle, tvBarcodeValue, tvTitle,
          vSeparator1, vSeparator2);
    }
    // For example, if btCopyCode through tvBarcodeTitle are all found but tvBarcodeValue is not,
    // id is R.id.tvBarcodeValue and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
