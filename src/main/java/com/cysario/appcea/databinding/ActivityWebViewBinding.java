/*
 * Gives typed access to the web view screen's layout, whose one bound child is a counter floating
 * button. inflate creates the tree without attaching it, adds it to the parent when asked, then
 * calls bind. bind checks that the child exists before it builds the binding.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.andremion.counterfab.CounterFab;
import com.cysario.appcea.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CounterFab fabBag;

  private ActivityWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull CounterFab fabBag) {
    this.rootView = rootView;
    this.fabBag = fabBag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    // Adding the view by hand, not through inflate, keeps the returned root as the inflated view.
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If fab_bag is not found under rootView, control skips the return and reaches the throw
      // with that ID.
      id = R.id.fab_bag;
      CounterFab fabBag = ViewBindings.findChildViewById(rootView, id);
      if (fabBag == null) {
        break missingId;
      }
      // The root itself is cast, so the layout's root must be a ConstraintLayout.
      return new ActivityWebViewBinding((ConstraintLayout) rootView, fabBag);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
