/*
 * Wraps a NestedScrollView-rooted layout together with thirteen child views: two buttons, two
 * guidelines, four label-value views, a text field, two TextViews and two separators. The
 * one-argument inflate delegates to the three-argument one, which inflates the layout and passes
 * the root to bind. bind finds each child by ID and either returns a fully populated binding or
 * throws. Every field is final and set once in the private constructor, so references stay fixed
 * for the life of the object.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValue;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueIcon;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

/**
 * A view binding class for the layout R.layout.fragment_bill_paying.
 */
public final class FragmentBillPayingBinding implements ViewBinding {
  /**
   * getRoot returns this as a NestedScrollView, and bind casts the root to that type, so another
   * root type causes a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btCopyCode;

  @NonNull
  public final CEAButton btSendEmail;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final CEALabelValueIcon lvBarcode;

  @NonNull
  public final CEALabelValue lvExpiration;

  @NonNull
  public final CEALabelValue lvMinimumAmount;

  @NonNull
  public final CEALabelValueIcon lvTotalAmount;

  @NonNull
  public final CEATextField tfEmailField;

  @NonNull
  public final TextView tvEmailPrefix;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup, and callers get only
   * View methods on it.
   */
  @NonNull
  public final View vSeparator1;

  @NonNull
  public final View vSeparator2;

  /**
   * Assigns the references exactly as bind found them, without validating them.
   */
  private FragmentBillPayingBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btCopyCode, @NonNull CEAButton btSendEmail,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull CEALabelValueIcon lvBarcode, @NonNull CEALabelValue lvExpiration,
      @NonNull CEALabelValue lvMinimumAmount, @NonNull CEALabelValueIcon lvTotalAmount,
      @NonNull CEATextField tfEmailField, @NonNull TextView tvEmailPrefix,
      @NonNull TextView tvTitle, @NonNull View vSeparator1, @NonNull View vSeparator2) {
    this.rootView = rootView;
    this.btCopyCode = btCopyCode;
    this.btSendEmail = btSendEmail;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.lvBarcode = lvBarcode;
    this.lvExpiration = lvExpiration;
    this.lvMinimumAmount = lvMinimumAmount;
    this.lvTotalAmount = lvTotalAmount;
    this.tfEmailField = tfEmailField;
    this.tvEmailPrefix = tvEmailPrefix;
    this.tvTitle = tvTitle;
    this.vSeparator1 = vSeparator1;
    this.vSeparator2 = vSeparator2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillPayingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attachment leave the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillPayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout params, while the false flag keeps
    // inflate from attaching it.
    View root = inflater.inflate(R.layout.fragment_bill_paying, parent, false);
    // A null parent combined with a true flag throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillPayingBinding bind(@NonNull View rootView) {
    // Looks up each required view; a missing one breaks out to the error below.
    int id;
    // id tracks the lookup in progress, so after a break it holds the failing ID. With the
    // separators missing but everything else present, the first twelve lookups succeed and the
    // error names vSeparator1.
    missingId: {
      id = R.id.btCopyCode;
      CEAButton btCopyCode = rootView.findViewById(id);
      if (btCopyCode == null) {
        break missingId;
      }

      id = R.id.btSendEmail;
      CEAButton btSendEmail = rootView.findViewById(id);
      if (btSendEmail == null) {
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

      id = R.id.lvBarcode;
      CEALabelValueIcon lvBarcode = rootView.findViewById(id);
      if (lvBarcode == null) {
        break missingId;
      }

      // The two label-value views are looked up as CEALabelValue, while lvBarcode and
      // lvTotalAmount use CEALabelValueIcon. The assignment from findViewById's generic result has
      // to match the real view type, or a ClassCastException follows.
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

      id = R.id.tfEmailField;
      CEATextField tfEmailField = rootView.findViewById(id);
      if (tfEmailField == null) {
        break missingId;
      }

      id = R.id.tvEmailPrefix;
      TextView tvEmailPrefix = rootView.findViewById(id);
      if (tvEmailPrefix == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The separators are required like the other views, so a layout without them makes bind
      // throw even though they are plain Views.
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

      // Runs only after all thirteen lookups have returned non-null views.
      return new FragmentBillPayingBinding((NestedScrollView) rootView, btCopyCode, btSendEmail,
          guidelineEnd, guidelineStart, lvBarcode, lvExpiration, lvMinimumAmount, lvTotalAmount,
          tfEmailField, tvEmailPrefix, tvTitle, vSeparator1, vSeparator2);
    }
    // Resources.getResourceName gives the package:type/name form of the failing ID for the
    // message, and it throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
