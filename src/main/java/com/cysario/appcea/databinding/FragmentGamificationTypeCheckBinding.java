/*
 * Wraps the fragment_gamification_type_check layout, a LinearLayout root that holds the layitems
 * and linearContents containers and the tv_primary_check_value text view. inflate creates the tree
 * and delegates to bind. bind checks each required child and passes them, with the root as
 * mainContent, to the private constructor.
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

public final class FragmentGamificationTypeCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layitems;

  @NonNull
  public final LinearLayout linearContents;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvPrimaryCheckValue;

  private FragmentGamificationTypeCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layitems, @NonNull LinearLayout linearContents,
      @NonNull LinearLayout mainContent, @NonNull TextView tvPrimaryCheckValue) {
    this.rootView = rootView;
    this.layitems = layitems;
    this.linearContents = linearContents;
    this.mainContent = mainContent;
    this.tvPrimaryCheckValue = tvPrimaryCheckValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationTypeCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationTypeCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is left to the explicit addView so that
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_gamification_type_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationTypeCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If layitems and tv_primary_check_value were both absent, id would still be R.id.layitems at
    // the break, so only that one is reported.
    missingId: {
      id = R.id.layitems;
      LinearLayout layitems = ViewBindings.findChildViewById(rootView, id);
      if (layitems == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      // mainContent needs no search and cannot be missing, since it is rootView cast to
      // LinearLayout.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_primary_check_value;
      TextView tvPrimaryCheckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimaryCheckValue == null) {
        break missingId;
      }

      return new FragmentGamificationTypeCheckBinding((LinearLayout) rootView, layitems,
          linearContents, mainContent, tvPrimaryCheckValue);
    }
    // Reached only through a break, when id names a missing view. The failure surfaces as a
    // NullPointerException that carries the view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
