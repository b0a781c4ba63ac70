/*
 * Binds the congratulations layout's three child views, a CAButton, an ImageView and a TextView,
 * to final fields. inflate builds R.layout.activity_congratulations and delegates to bind. bind
 * looks each id up in order and either returns a complete instance or throws, naming the first id
 * it could not find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class ActivityCongratulationsBinding implements ViewBinding {
  /**
   * bind casts the supplied root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CAButton btnEnter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtCongratulations;

  private ActivityCongratulationsBinding(@NonNull RelativeLayout rootView,
      @NonNull CAButton btnEnter, @NonNull ImageView imageView,
      @NonNull TextView txtCongratulations) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageView = imageView;
    this.txtCongratulations = txtCongratulations;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the layout root itself, and passing parent still
    // gives that root matching layout params.
    View root = inflater.inflate(R.layout.activity_congratulations, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCongratulationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_enter;
      CAButton btnEnter = ViewBindings.findChildViewById(rootView, id);
      if (btnEnter == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.txtCongratulations;
      TextView txtCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (txtCongratulations == null) {
        break missingId;
      }

      return new ActivityCongratulationsBinding((RelativeLayout) rootView, btnEnter, imageView,
          txtCongratulations);
    }
    // Example: with btn_enter and imageView present but txtCongratulations missing, id equals
    // R.id.txtCongratulations at the break, so that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
