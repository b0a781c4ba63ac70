/*
 * Wraps the force-push layout, whose ConstraintLayout root holds two text views, an image, a
 * TextView named buttonNok and a MaterialButton. Both inflate overloads funnel into bind, which
 * resolves five ids one after another and builds the instance only when every view exists. A
 * lookup that returns null jumps out of the labeled block to a NullPointerException carrying that
 * id's resource name.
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

import com.google.android.material.button.MaterialButton;
import com.cysario.appcea.R;

public final class ActivityForcePushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain TextView, unlike buttonOkPush, so only the TextView API is available without
   * a cast.
   */
  @NonNull
  public final TextView buttonNok;

  @NonNull
  public final MaterialButton buttonOkPush;

  /**
   * The imageView15 id is also used by the force-update layout; each binding searches only its own
   * tree, so the two never clash.
   */
  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final TextView txtTexto;

  @NonNull
  public final TextView txtTitle;

  private ActivityForcePushBinding(@NonNull ConstraintLayout rootView, @NonNull TextView buttonNok,
      @NonNull MaterialButton buttonOkPush, @NonNull ImageView imageView15,
      @NonNull TextView txtTexto, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.buttonNok = buttonNok;
    this.buttonOkPush = buttonOkPush;
    this.imageView15 = imageView15;
    this.txtTexto = txtTexto;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForcePushBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForcePushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root; a true attachToParent with a
    // null parent makes the addView call below throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_force_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForcePushBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With buttonNok present but buttonOkPush and txt_title both missing, the break happens at
    // buttonOkPush, so txt_title is never looked up and does not appear in the message.
    missingId: {
      id = R.id.buttonNok;
      TextView buttonNok = ViewBindings.findChildViewById(rootView, id);
      if (buttonNok == null) {
        break missingId;
      }

      id = R.id.buttonOkPush;
      MaterialButton buttonOkPush = ViewBindings.findChildViewById(rootView, id);
      if (buttonOkPush == null) {
        break missingId;
      }

      id = R.id.imageView15;
      ImageView imageView15 = ViewBindings.findChildViewById(rootView, id);
      if (imageView15 == null) {
        break missingId;
      }

      id = R.id.txt_texto;
      TextView txtTexto = ViewBindings.findChildViewById(rootView, id);
      if (txtTexto == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException even after every lookup has passed.
      return new ActivityForcePushBinding((ConstraintLayout) rootView, buttonNok, buttonOkPush,
          imageView15, txtTexto, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
