/*
 * Wraps the layout fragment_dental_dependant_data_input_fragment: a ConstraintLayout root, a
 * footer button, the LinearLayout llItems and a short description text. inflate hands the new view
 * to bind, and bind checks each required child by id before the constructor stores them, so a
 * binding exists only when all three are present. getRoot returns the same root that was passed to
 * bind.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAFooterButton;

public final class FragmentDentalDependantDataInputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAFooterButton fbContinue;

  @NonNull
  public final LinearLayout llItems;

  @NonNull
  public final TextView tvSmallDescription;

  private FragmentDentalDependantDataInputFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull CEAFooterButton fbContinue, @NonNull LinearLayout llItems, @NonNull TextView tvSmallDescription) {
    this.rootView = rootView;
    this.fbContinue = fbContinue;
    this.llItems = llItems;
    this.tvSmallDescription = tvSmallDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDentalDependantDataInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDentalDependantDataInputFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, so it returns the layout's own root rather than
    // the parent, and bind then searches the right tree.
    View root = inflater.inflate(R.layout.fragment_dental_dependant_data_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDentalDependantDataInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the shared throw below instead of repeating the
    // error per view.
    missingId: {
      id = R.id.fbContinue;
      CEAFooterButton fbContinue = rootView.findViewById(id);
      if (fbContinue == null) {
        break missingId;
      }
      id = R.id.llItems;
      LinearLayout llItems = rootView.findViewById(id);
      if (llItems == null) {
        break missingId;
      }
      id = R.id.tvSmallDescription;
      TextView tvSmallDescription = rootView.findViewById(id);
      if (tvSmallDescription == null) {
        break missingId;
      }
      return new FragmentDentalDependantDataInputFragmentBinding((ConstraintLayout) rootView, fbContinue, llItems, tvSmallDescription);
    }
    // getResourceName turns the int id into its package:type/name form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
