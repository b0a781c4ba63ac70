/*
 * Gives typed access to the gamification_console_take_look layout: a LinearLayout root with a
 * title, a description and a ViewStub. inflate creates the tree, and bind resolves the three
 * children by id in the order stub, description, title before building the immutable binding. The
 * stub field holds the placeholder as it was at bind time. Once the stub is inflated and replaced
 * in the hierarchy, the field still refers to the detached ViewStub.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationConsoleTakeLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub mannequinStub;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private GamificationConsoleTakeLookBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub mannequinStub, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mannequinStub = mannequinStub;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationConsoleTakeLookBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationConsoleTakeLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gamification_console_take_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationConsoleTakeLookBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.mannequinStub;
      ViewStub mannequinStub = ViewBindings.findChildViewById(rootView, id);
      if (mannequinStub == null) {
        break missingId;
      }

      // The XML ids use underscores and the fields use their camel-case form, so tv_description
      // maps to tvDescription.
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new GamificationConsoleTakeLookBinding((LinearLayout) rootView, mannequinStub,
          tvDescription, tvTitle);
    }
    // id is whichever of the three lookups failed first, for example tv_description when the stub
    // was found but the description was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
