/*
 * Binds the fragment_tinder layout to typed fields: a card stack view, three floating action
 * buttons, an image, a button container and a toolbar. inflate creates the root and passes it to
 * bind, or bind can be used alone on an existing root. bind looks each child up in a fixed order
 * and builds the binding only when all are present. Otherwise it throws with the first missing id.
 * mainContent is the root, cast rather than found.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cysario.appcea.R;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentTinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final FloatingActionButton likeButton;

  /**
   * Same object as the root returned by getRoot; bind fills it by cast, not by lookup.
   */
  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final FloatingActionButton rewindButton;

  @NonNull
  public final FloatingActionButton skipButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and reached only from bind after all seven child lookups succeed, so every field is
   * non-null from construction on.
   */
  private FragmentTinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull CardStackView cardStackView,
      @NonNull ImageView imageView8, @NonNull FloatingActionButton likeButton,
      @NonNull ConstraintLayout mainContent, @NonNull FloatingActionButton rewindButton,
      @NonNull FloatingActionButton skipButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cardStackView = cardStackView;
    this.imageView8 = imageView8;
    this.likeButton = likeButton;
    this.mainContent = mainContent;
    this.rewindButton = rewindButton;
    this.skipButton = skipButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; parent only supplies layout params, and attaching is done through
   * addView when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static FragmentTinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tinder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. It is cast to that type for mainContent and for the
   * constructor, and any other type throws ClassCastException.
   */
  @NonNull
  public static FragmentTinderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the error below.
    int id;
    // Labeled block. A null lookup breaks to the throw below, and the last value written to id
    // identifies the missing view.
    missingId: {
      id = R.id.button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.card_stack_view;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.like_button;
      FloatingActionButton likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // Cast instead of searched, so no id is recorded here. If a later lookup fails, the error
      // names that later view, never the root.
      ConstraintLayout mainContent = (ConstraintLayout) rootView;

      id = R.id.rewind_button;
      FloatingActionButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      FloatingActionButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The argument order mirrors the
      // constructor's parameters.
      return new FragmentTinderBinding((ConstraintLayout) rootView, buttonContainer, cardStackView,
          imageView8, likeButton, mainContent, rewindButton, skipButton, toolbar);
    }
    // Example: with like_button absent, id holds R.id.like_button. The rewind_button, skip_button
    // and toolbar lookups are skipped, and the message names like_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
