/*
 * Binds the views of the fragment_show_card_data layout into typed fields under a NestedScrollView
 * root. There are twelve required children: five CEAPersonalData views, two TextViews, two
 * Guidelines, a CEAButton, a CEADynamicCvv and an AppCompatCheckBox. inflate creates the tree and
 * passes it to bind. bind resolves each child by id in alphabetical order and throws on the first
 * one it cannot find. A binding is only ever returned with every field non-null. This class sets
 * no text, state or listener on any of these views; the caller does that through the fields.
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
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEADynamicCvv;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPersonalData;

public final class FragmentShowCardDataBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btnCardLocker;

  @NonNull
  public final CEADynamicCvv dcDynamicCvv;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  /**
   * ivEye is an AppCompatCheckBox, so through this field callers get a checked state and can
   * listen for changes to it.
   */
  @NonNull
  public final AppCompatCheckBox ivEye;

  /**
   * Five fields share the CEAPersonalData type and each is matched only by its own id. If two ids
   * were swapped in the layout, callers would update the wrong view and bind would raise no error.
   */
  @NonNull
  public final CEAPersonalData tvCardCVV;

  @NonNull
  public final CEAPersonalData tvCardDueDate;

  @NonNull
  public final CEAPersonalData tvCardStatus;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDigitalStatus;

  @NonNull
  public final CEAPersonalData tvMaskedCard;

  @NonNull
  public final CEAPersonalData tvUserCardName;

  /**
   * Called only from bind, once all twelve lookups have passed, with the arguments in the order
   * they were resolved.
   */
  private FragmentShowCardDataBinding(@NonNull NestedScrollView rootView,
      @NonNull CEAButton btnCardLocker, @NonNull CEADynamicCvv dcDynamicCvv,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull AppCompatCheckBox ivEye, @NonNull CEAPersonalData tvCardCVV,
      @NonNull CEAPersonalData tvCardDueDate, @NonNull CEAPersonalData tvCardStatus,
      @NonNull TextView tvCopy, @NonNull TextView tvDigitalStatus,
      @NonNull CEAPersonalData tvMaskedCard, @NonNull CEAPersonalData tvUserCardName) {
    this.rootView = rootView;
    this.btnCardLocker = btnCardLocker;
    this.dcDynamicCvv = dcDynamicCvv;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.ivEye = ivEye;
    this.tvCardCVV = tvCardCVV;
    this.tvCardDueDate = tvCardDueDate;
    this.tvCardStatus = tvCardStatus;
    this.tvCopy = tvCopy;
    this.tvDigitalStatus = tvDigitalStatus;
    this.tvMaskedCard = tvMaskedCard;
    this.tvUserCardName = tvUserCardName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root, so adding it is left to the explicit
    // addView below; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.fragment_show_card_data, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowCardDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // With twelve lookups, a layout missing several ids reports only the first in this order.
    // Fixing that one and binding again can then bring up the next, such as tvCopy after ivEye.
    missingId: {
      id = R.id.btnCardLocker;
      CEAButton btnCardLocker = rootView.findViewById(id);
      if (btnCardLocker == null) {
        break missingId;
      }

      id = R.id.dcDynamicCvv;
      CEADynamicCvv dcDynamicCvv = rootView.findViewById(id);
      if (dcDynamicCvv == null) {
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

      id = R.id.ivEye;
      AppCompatCheckBox ivEye = rootView.findViewById(id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.tvCardCVV;
      CEAPersonalData tvCardCVV = rootView.findViewById(id);
      if (tvCardCVV == null) {
        break missingId;
      }

      id = R.id.tvCardDueDate;
      CEAPersonalData tvCardDueDate = rootView.findViewById(id);
      if (tvCardDueDate == null) {
        break missingId;
      }

      id = R.id.tvCardStatus;
      CEAPersonalData tvCardStatus = rootView.findViewById(id);
      if (tvCardStatus == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      TextView tvCopy = rootView.findViewById(id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvDigitalStatus;
      TextView tvDigitalStatus = rootView.findViewById(id);
      if (tvDigitalStatus == null) {
        break missingId;
      }

      id = R.id.tvMaskedCard;
      CEAPersonalData tvMaskedCard = rootView.findViewById(id);
      if (tvMaskedCard == null) {
        break missingId;
      }

      id = R.id.tvUserCardName;
      CEAPersonalData tvUserCardName = rootView.findViewById(id);
      if (tvUserCardName == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root throws
      // ClassCastException, not the missing-view exception.
      return new FragmentShowCardDataBinding((NestedScrollView) rootView, btnCardLocker,
          dcDynamicCvv, guidelineEnd, guidelineStart, ivEye, tvCardCVV, tvCardDueDate, tvCardStatus,
          tvCopy, tvDigitalStatus, tvMaskedCard, tvUserCardName);
    }
    // Because every failure path is a break, id always holds the lookup that returned null, and
    // getResourceName turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps the @NonNull promise on every public field, because no binding with a
    // null reference can be built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
