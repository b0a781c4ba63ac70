/*
 * Gives typed access to the views of the card_bottom_sheet layout. Either inflate overload loads
 * the layout and passes its root to bind, or callers call bind on a view they already inflated.
 * bind looks up five required child views by id and passes them, with the LinearLayout root, to
 * the private constructor. Every field is final and set once, so an instance always holds all five
 * views. If any view is missing, bind throws instead of returning a partial binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

import ela.cea.sdk.components.ElaTextView;

public final class CardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton cardBottomsheetButton;

  @NonNull
  public final EditText cardBottomsheetCpf;

  @NonNull
  public final TextView cardBottomsheetCpfError;

  @NonNull
  public final ElaTextView cardBottomsheetDescription;

  @NonNull
  public final ElaTextView cardBottomsheetTitle;

  private CardBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton cardBottomsheetButton, @NonNull EditText cardBottomsheetCpf,
      @NonNull TextView cardBottomsheetCpfError, @NonNull ElaTextView cardBottomsheetDescription,
      @NonNull ElaTextView cardBottomsheetTitle) {
    this.rootView = rootView;
    this.cardBottomsheetButton = cardBottomsheetButton;
    this.cardBottomsheetCpf = cardBottomsheetCpf;
    this.cardBottomsheetCpfError = cardBottomsheetCpfError;
    this.cardBottomsheetDescription = cardBottomsheetDescription;
    this.cardBottomsheetTitle = cardBottomsheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout params from a parent, and the root stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so it can supply layout params for the root, but attachToRoot
    // stays false. With true, LayoutInflater would return the parent rather than the inflated
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.card_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first null leaves the block. Only the first missing
    // view is reported; the views after it are never searched.
    missingId: {
      id = R.id.card_bottomsheet_button;
      MaterialButton cardBottomsheetButton = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomsheetButton == null) {
        break missingId;
      }

      id = R.id.card_bottomsheet_cpf;
      EditText cardBottomsheetCpf = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomsheetCpf == null) {
        break missingId;
      }

      id = R.id.card_bottomsheet_cpf_error;
      TextView cardBottomsheetCpfError = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomsheetCpfError == null) {
        break missingId;
      }

      id = R.id.card_bottomsheet_description;
      ElaTextView cardBottomsheetDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomsheetDescription == null) {
        break missingId;
      }

      id = R.id.card_bottomsheet_title;
      ElaTextView cardBottomsheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardBottomsheetTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, so any other root type throws
      // ClassCastException here.
      return new CardBottomSheetBinding((LinearLayout) rootView, cardBottomsheetButton,
          cardBottomsheetCpf, cardBottomsheetCpfError, cardBottomsheetDescription,
          cardBottomsheetTitle);
    }
    // Reached only through a break, so id still holds the view that was not found. getResourceName
    // gives its full name, for example package:id/card_bottomsheet_cpf, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
