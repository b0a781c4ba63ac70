/*
 * Gives typed access to the fragment_gamification_tutorial_double layout. It covers two image
 * views, two text views, the linearContents container, and the LinearLayout root, which is exposed
 * both by getRoot and as mainContent. The views come from either inflate overload, or the caller
 * supplies a root to bind directly. bind resolves each child by id in a fixed order and fails on
 * the first one that is missing.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentGamificationTutorialDoubleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgPrimary;

  @NonNull
  public final ImageView imgSecundary;

  @NonNull
  public final LinearLayout linearContents;

  /**
   * Not a separate child: bind stores the root here, so it is identical to getRoot().
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TextView tvPrimary;

  @NonNull
  public final TextView tvSecundary;

  private FragmentGamificationTutorialDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgPrimary, @NonNull ImageView imgSecundary,
      @NonNull LinearLayout linearContents, @NonNull LinearLayout mainContent,
      @NonNull TextView tvPrimary, @NonNull TextView tvSecundary) {
    this.rootView = rootView;
    this.imgPrimary = imgPrimary;
    this.imgSecundary = imgSecundary;
    this.linearContents = linearContents;
    this.mainContent = mainContent;
    this.tvPrimary = tvPrimary;
    this.tvSecundary = tvSecundary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationTutorialDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationTutorialDoubleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own root. The optional attach below then adds
    // it as the parent's last child.
    View root = inflater.inflate(R.layout.fragment_gamification_tutorial_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationTutorialDoubleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, with img_secundary absent, id is last set to R.id.img_secundary before the null
    // check breaks, so that name reaches the exception. Later views such as tv_primary are never
    // searched.
    missingId: {
      id = R.id.img_primary;
      ImageView imgPrimary = ViewBindings.findChildViewById(rootView, id);
      if (imgPrimary == null) {
        break missingId;
      }

      id = R.id.img_secundary;
      ImageView imgSecundary = ViewBindings.findChildViewById(rootView, id);
      if (imgSecundary == null) {
        break missingId;
      }

      id = R.id.linearContents;
      LinearLayout linearContents = ViewBindings.findChildViewById(rootView, id);
      if (linearContents == null) {
        break missingId;
      }

      // The cast runs between the linearContents and tv_primary lookups. A wrong root type
      // therefore throws ClassCastException only after the first three views were found.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tv_primary;
      TextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tv_secundary;
      TextView tvSecundary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecundary == null) {
        break missingId;
      }

      return new FragmentGamificationTutorialDoubleBinding((LinearLayout) rootView, imgPrimary,
          imgSecundary, linearContents, mainContent, tvPrimary, tvSecundary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
