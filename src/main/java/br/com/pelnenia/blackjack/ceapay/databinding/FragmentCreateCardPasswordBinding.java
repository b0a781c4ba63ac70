/*
 * Gives typed access to the password-creation layout, whose root is a NestedScrollView holding a
 * button and two text fields. Callers either inflate the layout through inflate, which always ends
 * in bind, or pass an already inflated view straight to bind. bind looks each child up by id once
 * and fails fast if any is absent, so every public field is non-null for the life of the binding.
 */
package br.com.pelnenia.blackjack.ceapay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import br.com.pelnenia.blackjack.ceapay.R;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton;
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField;

public final class FragmentCreateCardPasswordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CEAButton btChangePassword;

  @NonNull
  public final CEATextField etConfirmPassword;

  @NonNull
  public final CEATextField etPassword;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private FragmentCreateCardPasswordBinding(@NonNull NestedScrollView rootView, @NonNull CEAButton btChangePassword, @NonNull CEATextField etConfirmPassword, @NonNull CEATextField etPassword) {
    this.rootView = rootView;
    this.btChangePassword = btChangePassword;
    this.etConfirmPassword = etConfirmPassword;
    this.etPassword = etPassword;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateCardPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards when attachToParent is true; in that
   * case parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentCreateCardPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_card_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateCardPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break leaves it naming the first missing view
    // for the message below.
    missingId: {
      id = R.id.btChangePassword;
      CEAButton btChangePassword = rootView.findViewById(id);
      if (btChangePassword == null) {
        break missingId;
      }
      id = R.id.etConfirmPassword;
      CEATextField etConfirmPassword = rootView.findViewById(id);
      if (etConfirmPassword == null) {
        break missingId;
      }
      id = R.id.etPassword;
      CEATextField etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }
      return new FragmentCreateCardPasswordBinding((NestedScrollView) rootView, btChangePassword, etConfirmPassword, etPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
