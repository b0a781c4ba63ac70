/*
 * Wraps the cea_arrow_right_wrapper layout, whose root is itself the only bound view. inflate
 * builds the view and hands it to bind. bind needs no child lookup: it casts the root and stores
 * that one object in both rootView and item.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAArrowItem;

public final class CeaArrowRightWrapperBinding implements ViewBinding {
  @NonNull
  private final CEAArrowItem rootView;

  /**
   * The same object as rootView, so changes made through item and through getRoot affect the same
   * view.
   */
  @NonNull
  public final CEAArrowItem item;

  private CeaArrowRightWrapperBinding(@NonNull CEAArrowItem rootView,
      @NonNull CEAArrowItem item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public CEAArrowItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CeaArrowRightWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CeaArrowRightWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the flag check below does, and a null parent with the
    // flag set throws NullPointerException.
    View root = inflater.inflate(R.layout.cea_arrow_right_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CeaArrowRightWrapperBinding bind(@NonNull View rootView) {
    // An explicit check, because without child lookups, a null root would otherwise fail only at
    // the cast or later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a CEAArrowItem.
    CEAArrowItem item = (CEAArrowItem) rootView;

    return new CeaArrowRightWrapperBinding((CEAArrowItem) rootView, item);
  }
}
