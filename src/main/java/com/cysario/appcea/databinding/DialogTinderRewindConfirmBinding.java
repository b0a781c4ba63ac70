/*
 * Binds a confirmation dialog layout whose LinearLayout root holds cancel, confirm, description
 * and title TextViews, exposing them as final fields. Both inflate overloads end in bind, which
 * verifies each child ID before building the object. Callers can therefore wire click listeners on
 * cancel and confirm without null checks.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class DialogTinderRewindConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final TextView description;

  /**
   * This is not a child view: bind stores the root here, so editName and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout editName;

  @NonNull
  public final TextView title;

  private DialogTinderRewindConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView confirm, @NonNull TextView description,
      @NonNull LinearLayout editName, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.description = description;
    this.editName = editName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTinderRewindConfirmBinding bind(@NonNull View rootView) {
    // Every required child must exist; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // editName needs no lookup because the root is reused. This cast runs before the title
      // lookup, so a root that is not a LinearLayout throws ClassCastException even when title is
      // also missing.
      LinearLayout editName = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogTinderRewindConfirmBinding((LinearLayout) rootView, cancel, confirm,
          description, editName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogTinderRewindConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply layout params without attaching the view. The
   * view is added afterwards only when attachToParent is true, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static DialogTinderRewindConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tinder_rewind_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
