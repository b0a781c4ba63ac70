/*
 * Binds a code-entry layout whose CoordinatorLayout root holds a CAButton, a description TextView,
 * six EditTexts and a LinearLayout. inflate produces the view tree, and bind resolves the nine
 * children by id in a fixed order, storing each in a final field. The six EditTexts stay separate
 * fields, edtToken1 to edtToken6, rather than an array, so any code that walks them must name each
 * one. If any lookup fails, bind throws naming that id and no holder is created.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityValidateTokenBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CAButton btnValidateCode;

  @NonNull
  public final TextView descriptionValidateToken;

  /**
   * edtToken1 through edtToken6 map one to one onto ids edt_token_1 through edt_token_6; the
   * numeric suffix is the only thing that tells them apart.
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

  @NonNull
  public final LinearLayout llToken;

  private ActivityValidateTokenBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CAButton btnValidateCode, @NonNull TextView descriptionValidateToken,
      @NonNull EditText edtToken1, @NonNull EditText edtToken2, @NonNull EditText edtToken3,
      @NonNull EditText edtToken4, @NonNull EditText edtToken5, @NonNull EditText edtToken6,
      @NonNull LinearLayout llToken) {
    this.rootView = rootView;
    this.btnValidateCode = btnValidateCode;
    this.descriptionValidateToken = descriptionValidateToken;
    this.edtToken1 = edtToken1;
    this.edtToken2 = edtToken2;
    this.edtToken3 = edtToken3;
    this.edtToken4 = edtToken4;
    this.edtToken5 = edtToken5;
    this.edtToken6 = edtToken6;
    this.llToken = llToken;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityValidateTokenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityValidateTokenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; if attachToParent is true the root is added to parent here,
    // which must then be non-null.
    View root = inflater.inflate(R.layout.activity_validate_token, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityValidateTokenBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btn_validate_code;
      CAButton btnValidateCode = ViewBindings.findChildViewById(rootView, id);
      if (btnValidateCode == null) {
        break missingId;
      }

      id = R.id.description_validate_token;
      TextView descriptionValidateToken = ViewBindings.findChildViewById(rootView, id);
      if (descriptionValidateToken == null) {
        break missingId;
      }

      // The six token fields are checked in ascending order, so with edt_token_3 and edt_token_5
      // both missing, the checks stop at the third and the message names edt_token_3.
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

      // ll_token is looked up last, so its absence is reported only when all eight earlier views
      // were found.
      id = R.id.ll_token;
      LinearLayout llToken = ViewBindings.findChildViewById(rootView, id);
      if (llToken == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; because the six EditTexts share one type,
      // misordering them would compile yet silently swap which field holds which box.
      return new ActivityValidateTokenBinding((CoordinatorLayout) rootView, btnValidateCode,
          descriptionValidateToken, edtToken1, edtToken2, edtToken3, edtToken4, edtToken5, edtToken6,
          llToken);
    }
    // id still holds the failing lookup's value, because each break comes right after its own
    // assignment and null check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
