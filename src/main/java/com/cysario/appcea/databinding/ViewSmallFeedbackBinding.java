/*
 * Binds the small feedback layout, whose four bound views are an action button, two guidelines and
 * a message text. As in the product card binding, inflate requires a parent, inflates the layout's
 * views straight into it and binds the parent, so getRoot returns the caller's container. bind
 * checks the views in a fixed order and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ViewSmallFeedbackBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnFeedbackAction;

  @NonNull
  public final Guideline guideEnd;

  @NonNull
  public final Guideline guideStart;

  @NonNull
  public final TextView tvFeedbackMessage;

  private ViewSmallFeedbackBinding(@NonNull View rootView,
      @NonNull AppCompatButton btnFeedbackAction, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull TextView tvFeedbackMessage) {
    this.rootView = rootView;
    this.btnFeedbackAction = btnFeedbackAction;
    this.guideEnd = guideEnd;
    this.guideStart = guideStart;
    this.tvFeedbackMessage = tvFeedbackMessage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No detached variant exists because the layout's views are added to parent, and parent becomes
   * the binding's root.
   */
  @NonNull
  public static ViewSmallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Enforces the non-null contract at run time, throwing with the message "parent" before any
    // inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_small_feedback, parent);
    return bind(parent);
  }

  /**
   * Accepts any View; rootView is stored without a cast, so a container that holds views with
   * these ids binds successfully.
   */
  @NonNull
  public static ViewSmallFeedbackBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btnFeedbackAction;
      AppCompatButton btnFeedbackAction = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedbackAction == null) {
        break missingId;
      }

      id = R.id.guideEnd;
      Guideline guideEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guideStart;
      Guideline guideStart = ViewBindings.findChildViewById(rootView, id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.tvFeedbackMessage;
      TextView tvFeedbackMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackMessage == null) {
        break missingId;
      }

      return new ViewSmallFeedbackBinding(rootView, btnFeedbackAction, guideEnd, guideStart,
          tvFeedbackMessage);
    }
    // id names the first missing view; for example, with btnFeedbackAction present but guideEnd
    // absent, the message names the guideEnd resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
