/*
 * Binds the fragment_gamification_onboard layout, whose ConstraintLayout root contains a Toolbar,
 * the imgPrevius and imgNext images, several LinearLayouts, an inner ConstraintLayout and a view
 * under imageView8. inflate creates the tree and calls bind. bind looks up eight children in field
 * order and stops at the first absent one by throwing with its id. mainContent is not looked up:
 * it is the root view itself, so getRoot and mainContent return the same object.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentGamificationOnboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final LinearLayout fragmentContainerOnboard;

  /**
   * Typed as plain View, so no narrowing cast is applied at lookup and any view class under
   * imageView8 is accepted.
   */
  @NonNull
  public final View imageView8;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevius;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearParent;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Ten references, of which mainContent and rootView are one object; the other eight are children
   * found by bind.
   */
  private FragmentGamificationOnboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull LinearLayout fragmentContainerOnboard, @NonNull View imageView8,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevius,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearParent,
      @NonNull ConstraintLayout mainContent, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.fragmentContainerOnboard = fragmentContainerOnboard;
    this.imageView8 = imageView8;
    this.imgNext = imgNext;
    this.imgPrevius = imgPrevius;
    this.linearLayout5 = linearLayout5;
    this.linearParent = linearParent;
    this.mainContent = mainContent;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGamificationOnboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationOnboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached first so the returned view is the layout root that bind needs; attaching,
    // when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_gamification_onboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationOnboardBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.constraintLayoutContainer;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerOnboard;
      LinearLayout fragmentContainerOnboard = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerOnboard == null) {
        break missingId;
      }

      id = R.id.imageView8;
      View imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imgNext;
      ImageView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.imgPrevius;
      ImageView imgPrevius = ViewBindings.findChildViewById(rootView, id);
      if (imgPrevius == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.linearParent;
      LinearLayout linearParent = ViewBindings.findChildViewById(rootView, id);
      if (linearParent == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, and id is left unchanged, so a missing toolbar
      // below still reports R.id.toolbar. If the root is not a ConstraintLayout, this cast throws
      // before the toolbar lookup.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGamificationOnboardBinding((ConstraintLayout) rootView,
          constraintLayoutContainer, fragmentContainerOnboard, imageView8, imgNext, imgPrevius,
          linearLayout5, linearParent, mainContent, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With linearParent absent, id is R.id.linearParent and the message names it; the toolbar is
    // never looked up in that case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
