/*
 * Binds the activity_gamification_tutorial layout to typed fields: a LinearLayout found by id, an
 * included toolbar wrapped in its own LayoutCeaevcToolbarBinding, and the root itself exposed
 * again as mainContent. The inflate overloads inflate the layout and pass its root to bind. bind
 * checks the required children in order and throws a NullPointerException naming the first missing
 * id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityGamificationTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout fragmentContainer;

  /**
   * Wraps the included toolbar layout; that layout's own children are reached through this nested
   * binding.
   */
  @NonNull
  public final LayoutCeaevcToolbarBinding lToolbar;

  @NonNull
  public final ConstraintLayout mainContent;

  private ActivityGamificationTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout fragmentContainer, @NonNull LayoutCeaevcToolbarBinding lToolbar,
      @NonNull ConstraintLayout mainContent) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.lToolbar = lToolbar;
    this.mainContent = mainContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamificationTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamificationTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets LayoutInflater give the root layout params
    // from the parent without adding it; the explicit addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_gamification_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamificationTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.fragmentContainer;
      LinearLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      View lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the outer instance
      // is built.
      LayoutCeaevcToolbarBinding binding_lToolbar = LayoutCeaevcToolbarBinding.bind(lToolbar);

      // mainContent is the root view itself rather than a lookup, so it can never be the missing
      // id, and it is the same object getRoot returns.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      return new ActivityGamificationTutorialBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_lToolbar, mainContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
