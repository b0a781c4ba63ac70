/*
 * Binds the views of the fragment_tinder_conclusion layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or from bind alone when the tree already exists. The private
 * constructor leaves only these two entry points. bind looks up each child by ID in a fixed order
 * and throws a NullPointerException naming the first ID it cannot find, so a returned instance has
 * every field set. The root must be a ConstraintLayout, and it is also exposed as mainContent.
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

public final class FragmentTinderConclusionBinding implements ViewBinding {
  /**
   * Same object as mainContent; it is returned by getRoot, and the cast in bind requires the
   * layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutContainer;

  @NonNull
  public final LinearLayout fragmentContainerConclusion;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imgNext;

  @NonNull
  public final ImageView imgPrevius;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearParent;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final Toolbar toolbar;

  private FragmentTinderConclusionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutContainer,
      @NonNull LinearLayout fragmentContainerConclusion, @NonNull ImageView imageView8,
      @NonNull ImageView imgNext, @NonNull ImageView imgPrevius, @NonNull LinearLayout linearLayout5,
      @NonNull LinearLayout linearParent, @NonNull ConstraintLayout mainContent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.constraintLayoutContainer = constraintLayoutContainer;
    this.fragmentContainerConclusion = fragmentContainerConclusion;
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
  public static FragmentTinderConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root gets no layout params from
    // a parent and sits in no hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTinderConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // addView below does any attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tinder_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTinderConclusionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this labeled block leaves id naming
    // the view that was not found; for example, if imgNext is absent, the lookups stop after
    // imageView8 and the message names imgNext.
    missingId: {
      id = R.id.constraintLayoutContainer;
      ConstraintLayout constraintLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConclusion;
      LinearLayout fragmentContainerConclusion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConclusion == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast, not searched for, and id is left unchanged, so this step cannot take the
      // missing-ID path; a root of another type throws ClassCastException instead.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentTinderConclusionBinding((ConstraintLayout) rootView,
          constraintLayoutContainer, fragmentContainerConclusion, imageView8, imgNext, imgPrevius,
          linearLayout5, linearParent, mainContent, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
