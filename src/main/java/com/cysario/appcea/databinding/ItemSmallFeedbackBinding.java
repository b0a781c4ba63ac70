/*
 * Wraps an inflated item_small_feedback layout whose root is itself the SmallFeedBackView, so no
 * child lookups are needed. Both inflate overloads end in bind, and bind can also wrap a view the
 * caller already has.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cysario.appcea.R;
import com.cysario.appcea.refactoring.platform.components.feedback.SmallFeedBackView;

public final class ItemSmallFeedbackBinding implements ViewBinding {
  @NonNull
  private final SmallFeedBackView rootView;

  /**
   * Same object as the one getRoot returns; bind passes the single view for both.
   */
  @NonNull
  public final SmallFeedBackView smallFeedbackView;

  private ItemSmallFeedbackBinding(@NonNull SmallFeedBackView rootView,
      @NonNull SmallFeedBackView smallFeedbackView) {
    this.rootView = rootView;
    this.smallFeedbackView = smallFeedbackView;
  }

  @Override
  @NonNull
  public SmallFeedBackView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and the view is attached by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_small_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallFeedbackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SmallFeedBackView smallFeedbackView = (SmallFeedBackView) rootView;

    return new ItemSmallFeedbackBinding((SmallFeedBackView) rootView, smallFeedbackView);
  }
}
