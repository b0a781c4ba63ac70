/*
 * Ties the fragment_congratulations layout to typed fields: the root ConstraintLayout, a CAButton,
 * an image view and three text views. Both inflate overloads end in bind. bind finds each child
 * under the root in field order and builds the binding only when all five are present; otherwise
 * it throws naming the first absent id. The lookup for btn_enter also requires that view to be a
 * CAButton, or the assignment's cast fails.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;
import com.cysario.appcea.ui.view.CAButton;

public final class FragmentCongratulationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CAButton btnEnter;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtCongratulations;

  @NonNull
  public final TextView txtParabens;

  @NonNull
  public final TextView txtParabens2;

  /**
   * All six arguments come from bind, which has null-checked the five children; the root is the
   * view bind was called with.
   */
  private FragmentCongratulationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CAButton btnEnter, @NonNull ImageView imageView,
      @NonNull TextView txtCongratulations, @NonNull TextView txtParabens,
      @NonNull TextView txtParabens2) {
    this.rootView = rootView;
    this.btnEnter = btnEnter;
    this.imageView = imageView;
    this.txtCongratulations = txtCongratulations;
    this.txtParabens = txtParabens;
    this.txtParabens2 = txtParabens2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; where it is added is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCongratulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false even when attaching, so the returned view is the layout's own root
    // rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_congratulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCongratulationsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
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

      id = R.id.txtParabens;
      TextView txtParabens = ViewBindings.findChildViewById(rootView, id);
      if (txtParabens == null) {
        break missingId;
      }

      id = R.id.txtParabens2;
      TextView txtParabens2 = ViewBindings.findChildViewById(rootView, id);
      if (txtParabens2 == null) {
        break missingId;
      }

      // Reached only when none of the five checks broke out, so a missing txtParabens2 still
      // throws even when the other four were found.
      return new FragmentCongratulationsBinding((ConstraintLayout) rootView, btnEnter, imageView,
          txtCongratulations, txtParabens, txtParabens2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
