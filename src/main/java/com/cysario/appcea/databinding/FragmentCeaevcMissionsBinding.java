/*
 * Wraps the missions layout, whose root is a NestedScrollView, in one object with a typed field
 * for each required child view. inflate builds the view tree and passes its root to bind. bind
 * looks up each child by id, in field order. It stops at the first absent child and throws a
 * NullPointerException naming it; otherwise it hands every view to the private constructor.
 * Callers then use the public final fields for single views and getRoot for the whole tree, and
 * the object keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.cysario.appcea.R;

public final class FragmentCeaevcMissionsBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot; bind stores the same object in
   * nestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView image4;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Not looked up by id: bind fills it with the root view itself, so this field and getRoot return
   * one object.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCompletedMissions;

  @NonNull
  public final RecyclerView rvMyEmojis;

  @NonNull
  public final RecyclerView rvMyMissions;

  @NonNull
  public final ConstraintLayout tvEmojisEqualsLikes;

  @NonNull
  public final TextView tvMyEmojis;

  @NonNull
  public final TextView tvMyMissions;

  @NonNull
  public final TextView tvShowHideCompletedMissions;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final LinearLayout viewShowHideCompletedMissions;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has succeeded;
   * none of these fields can therefore be null.
   */
  private FragmentCeaevcMissionsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull ImageView imageView13,
      @NonNull LottieAnimationView lottieView, @NonNull NestedScrollView nestedScrollView,
      @NonNull RecyclerView rvCompletedMissions, @NonNull RecyclerView rvMyEmojis,
      @NonNull RecyclerView rvMyMissions, @NonNull ConstraintLayout tvEmojisEqualsLikes,
      @NonNull TextView tvMyEmojis, @NonNull TextView tvMyMissions,
      @NonNull TextView tvShowHideCompletedMissions, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2,
      @NonNull LinearLayout viewShowHideCompletedMissions) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.imageView13 = imageView13;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.rvCompletedMissions = rvCompletedMissions;
    this.rvMyEmojis = rvMyEmojis;
    this.rvMyMissions = rvMyMissions;
    this.tvEmojisEqualsLikes = tvEmojisEqualsLikes;
    this.tvMyEmojis = tvMyEmojis;
    this.tvMyMissions = tvMyMissions;
    this.tvShowHideCompletedMissions = tvShowHideCompletedMissions;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.viewShowHideCompletedMissions = viewShowHideCompletedMissions;
  }

  /**
   * Returns the exact view that was passed to bind, without copying or wrapping it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params for the root from its
   * layout attributes, and the root is returned unattached.
   */
  @NonNull
  public static FragmentCeaevcMissionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaevcMissionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent;
    // parent is used only to build layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_ceaevc_missions, parent, false);
    // A parent must be supplied whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaevcMissionsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.image_1;
      // The generic result is cast at this assignment. A view with this id but a different type
      // throws ClassCastException here instead of reaching the missing-view error.
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      ImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      ImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root is cast here, before the remaining lookups. A root that is not a NestedScrollView
      // therefore throws ClassCastException even when later views such as rv_completed_missions
      // are missing.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.rv_completed_missions;
      RecyclerView rvCompletedMissions = ViewBindings.findChildViewById(rootView, id);
      if (rvCompletedMissions == null) {
        break missingId;
      }

      id = R.id.rv_my_emojis;
      RecyclerView rvMyEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvMyEmojis == null) {
        break missingId;
      }

      id = R.id.rv_my_missions;
      RecyclerView rvMyMissions = ViewBindings.findChildViewById(rootView, id);
      if (rvMyMissions == null) {
        break missingId;
      }

      id = R.id.tv_emojis_equals_likes;
      ConstraintLayout tvEmojisEqualsLikes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojisEqualsLikes == null) {
        break missingId;
      }

      id = R.id.tv_my_emojis;
      TextView tvMyEmojis = ViewBindings.findChildViewById(rootView, id);
      if (tvMyEmojis == null) {
        break missingId;
      }

      id = R.id.tv_my_missions;
      TextView tvMyMissions = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMissions == null) {
        break missingId;
      }

      id = R.id.tv_show_hide_completed_missions;
      TextView tvShowHideCompletedMissions = ViewBindings.findChildViewById(rootView, id);
      if (tvShowHideCompletedMissions == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.view_show_hide_completed_missions;
      LinearLayout viewShowHideCompletedMissions = ViewBindings.findChildViewById(rootView, id);
      if (viewShowHideCompletedMissions == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root goes in twice, once as rootView
      // and once as nestedScrollView.
      return new FragmentCeaevcMissionsBinding((NestedScrollView) rootView, image1, image2, image3,
          image4, imageView13, lottieView, nestedScrollView, rvCompletedMissions, rvMyEmojis,
          rvMyMissions, tvEmojisEqualsLikes, tvMyEmojis, tvMyMissions, tvShowHideCompletedMissions,
          tvSubtitle, tvTitle, tvTitle2, viewShowHideCompletedMissions);
    }
    // Turns the numeric id into its full resource name for the message. For example, an absent
    // rv_my_missions gives "Missing required view with ID: com.cysario.appcea:id/rv_my_missions".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
