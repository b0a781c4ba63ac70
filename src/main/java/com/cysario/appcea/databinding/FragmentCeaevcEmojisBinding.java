/*
 * Gives typed access to fragment_ceaevc_emojis: a NestedScrollView root containing four images, a
 * LottieAnimationView, a RecyclerView, a ConstraintLayout, three TextViews and one more ImageView.
 * bind looks up eleven children by id in field order and casts the root itself for the scroll
 * view. It returns the binding only when every child is found; otherwise it throws naming the
 * first missing id. The inflate overloads build the tree and delegate to bind, and every field is
 * fixed after construction.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentCeaevcEmojisBinding implements ViewBinding {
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
  public final LottieAnimationView lottieView;

  /**
   * Same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvMyEmojis;

  /**
   * This is a ConstraintLayout, not a text view; bind fails with ClassCastException if the view
   * under tv_emojis_equals_likes is some other class.
   */
  @NonNull
  public final ConstraintLayout tvEmojisEqualsLikes;

  @NonNull
  public final TextView tvMyEmojis;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as an ImageView; bind looks up tv_title2 with that type, so a TextView under that id
   * would fail the cast.
   */
  @NonNull
  public final ImageView tvTitle2;

  private FragmentCeaevcEmojisBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull ImageView image3,
      @NonNull ImageView image4, @NonNull LottieAnimationView lottieView,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvMyEmojis,
      @NonNull ConstraintLayout tvEmojisEqualsLikes, @NonNull TextView tvMyEmojis,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle, @NonNull ImageView tvTitle2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.lottieView = lottieView;
    this.nestedScrollView = nestedScrollView;
    this.rvMyEmojis = rvMyEmojis;
    this.tvEmojisEqualsLikes = tvEmojisEqualsLikes;
    this.tvMyEmojis = tvMyEmojis;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCeaevcEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaevcEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params during inflation only; attaching is a separate addView call,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ceaevc_emojis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaevcEmojisBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the error can name the missing view.
    int id;
    // If image_3 is missing, image_1 and image_2 are found, and the break skips every later step,
    // including the root cast. The error then names image_3.
    missingId: {
      id = R.id.image_1;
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

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // The root view itself is the nested scroll view.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      // The root cast just above runs only after image_1 to image_4 and lottieView are all found,
      // so a root of another class throws ClassCastException only in that case; an earlier missing
      // id is reported first.
      id = R.id.rv_my_emojis;
      RecyclerView rvMyEmojis = ViewBindings.findChildViewById(rootView, id);
      if (rvMyEmojis == null) {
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
      ImageView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // nestedScrollView fills both the root parameter and the nestedScrollView parameter, so the
      // two fields alias one view and no id lookup can report it missing.
      return new FragmentCeaevcEmojisBinding(nestedScrollView, image1, image2, image3,
          image4, lottieView, nestedScrollView, rvMyEmojis, tvEmojisEqualsLikes, tvMyEmojis,
          tvSubtitle, tvTitle, tvTitle2);
    }
    // For a missing rv_my_emojis the message reads "Missing required view with ID:
    // com.cysario.appcea:id/rv_my_emojis".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
