/*
 * Binds the fragment_validate_token layout to final fields on a CoordinatorLayout root. The fields
 * cover two CAButtons, a description text view, six separate EditText fields, a LinearLayout and a
 * toolbar. inflate creates the tree and passes it to bind. bind looks up eleven IDs one by one and
 * throws a NullPointerException naming the first absent one, so a returned instance has all eleven
 * views set. The root itself is not looked up; it is cast and returned by getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class FragmentValidateTokenBinding implements ViewBinding {
  /**
   * Returned by getRoot; unlike the other bindings here it is a CoordinatorLayout, and the cast in
   * bind requires that root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnValidateCode;

  @NonNull
  public final CAButton buttonRight;

  @NonNull
  public final TextView descriptionValidateToken;

  /**
   * edtToken1 through edtToken6 are distinct views, each bound from its own ID edt_token_1 through
   * edt_token_6, and bind requires all six.
   */
  @NonNull
  public final EditText edtToken1;

  @NonNull
  public final EditText edtToken2;

  @NonNull
  public final EditText edtToken3;

  @NonNull
  public final EditText edtToken4;

  @NonNull
  public final EditText edtToken5;

  @NonNull
  public final EditText edtToken6;

  /**
   * Bound by its own ID like the rest; bind does not check whether the six token fields are its
   * children.
   */
  @NonNull
  public final LinearLayout llToken;

  @NonNull
  public final Toolbar toolbar;

  private FragmentValidateTokenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnValidateCode, @NonNull CAButton buttonRight,
      @NonNull TextView descriptionValidateToken, @NonNull EditText edtToken1,
      @NonNull EditText edtToken2, @NonNull EditText edtToken3, @NonNull EditText edtToken4,
      @NonNull EditText edtToken5, @NonNull EditText edtToken6, @NonNull LinearLayout llToken,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnValidateCode = btnValidateCode;
    this.buttonRight = buttonRight;
    this.descriptionValidateToken = descriptionValidateToken;
    this.edtToken1 = edtToken1;
    this.edtToken2 = edtToken2;
    this.edtToken3 = edtToken3;
    this.edtToken4 = edtToken4;
    this.edtToken5 = edtToken5;
    this.edtToken6 = edtToken6;
    this.llToken = llToken;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValidateTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValidateTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies layout params, and addView below
    // attaches, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_validate_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValidateTokenBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the eleven lookups, so a break leaves it naming the failing view.
    // For example, if edt_token_4 is absent, the first six lookups succeed, the block exits at the
    // seventh, and ll_token and toolbar are never checked.
    missingId: {
      id = R.id.btn_validate_code;
      CAButton btnValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCode == null) {
        break missingId;
      }

      id = R.id.buttonRight;
      CAButton buttonRight = ViewBindings.findChildViewById(rootView, id);
      if (buttonRight == null) {
        break missingId;
      }

      id = R.id.description_validate_token;
      TextView descriptionValidateToken = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValidateToken == null) {
        break missingId;
      }

      id = R.id.edt_token_1;
      EditText edtToken1 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken1 == null) {
        break missingId;
      }

      id = R.id.edt_token_2;
      EditText edtToken2 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken2 == null) {
        break missingId;
      }

      id = R.id.edt_token_3;
      EditText edtToken3 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken3 == null) {
        break missingId;
      }

      id = R.id.edt_token_4;
      EditText edtToken4 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken4 == null) {
        break missingId;
      }

      id = R.id.edt_token_5;
      EditText edtToken5 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken5 == null) {
        break missingId;
      }

      id = R.id.edt_token_6;
      EditText edtToken6 = ViewBindings.findChildViewById(rootView, id);
      if (edtToken6 == null) {
        break missingId;
      }

      id = R.id.ll_token;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentValidateTokenBinding((CoordinatorLayout) rootView, btnValidateCode,
          buttonRight, descriptionValidateToken, edtToken1, edtToken2, edtToken3, edtToken4,
          edtToken5, edtToken6, llToken, toolbar);
    }
    // Only a break reaches here; getResourceName turns the stored ID into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
