/*
 * Binds the layout fragment_create_card_password_informative, a ConstraintLayout root with one
 * button and two text views, to typed fields. Both inflate overloads lead to bind, which resolves
 * the three children in declaration order and throws on the first one absent. The one-argument
 * inflate passes no parent, so the inflater drops the root's XML layout params.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;

public final class FragmentCreateCardPasswordInformativeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CEAButton btProceed;

  @NonNull
  public final TextView tvInstructionsHeader;

  @NonNull
  public final TextView tvTitle;

  private FragmentCreateCardPasswordInformativeBinding(@NonNull ConstraintLayout rootView, @NonNull CEAButton btProceed, @NonNull TextView tvInstructionsHeader, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btProceed = btProceed;
    this.tvInstructionsHeader = tvInstructionsHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardPasswordInformativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Layout params come from parent when one is given, because inflation runs against it even with
   * attachToParent false; the attaching itself is done by addView here, which needs a non-null
   * parent.
   */
  @NonNull
  public static FragmentCreateCardPasswordInformativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_card_password_informative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups run in field order, so when several views are absent the exception names btProceed
   * before tvInstructionsHeader, and that one before tvTitle.
   */
  @NonNull
  public static FragmentCreateCardPasswordInformativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btProceed;
      CEAButton btProceed = rootView.findViewById(id);
      if (btProceed == null) {
        break missingId;
      }
      id = R.id.tvInstructionsHeader;
      TextView tvInstructionsHeader = rootView.findViewById(id);
      if (tvInstructionsHeader == null) {
        break missingId;
      }
      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      // The cast expects the layout's root to be a ConstraintLayout; any other root type fails
      // with ClassCastException.
      return new FragmentCreateCardPasswordInformativeBinding((ConstraintLayout) rootView, btProceed, tvInstructionsHeader, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
