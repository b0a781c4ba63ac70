/*
 * Holds typed references to the fourteen child views of the new_view_loyalty_header layout, whose
 * root is a LinearLayout. It can be used alone through the inflate overloads, which create the
 * layout and pass its root to bind. It can also be used through bind on an already inflated
 * header, as the loyalty screen binding does for its included header. bind looks up each view by
 * id in a fixed order and constructs the instance only when every one is found; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class NewViewLoyaltyHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView benefitsLevelIcon;

  @NonNull
  public final LinearLayout emojisView;

  @NonNull
  public final RelativeLayout levelLayout;

  @NonNull
  public final LinearLayout likesView;

  @NonNull
  public final LinearLayout llLoyaltyLevel;

  /**
   * Typed only as View, so callers get no widget-specific methods on it, and bind accepts any view
   * class under this id.
   */
  @NonNull
  public final View tvLoyaltyHeaderBarra;

  @NonNull
  public final TextView tvLoyaltyHeaderCategory;

  @NonNull
  public final TextView tvLoyaltyHeaderEmojis;

  @NonNull
  public final TextView tvLoyaltyHeaderEmojisText;

  @NonNull
  public final TextView tvLoyaltyHeaderGreetings;

  @NonNull
  public final TextView tvLoyaltyHeaderLevel;

  @NonNull
  public final TextView tvLoyaltyHeaderLikesText;

  /**
   * A de.hdodenhof CircleImageView, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView tvLoyaltyHeaderProfileImage;

  @NonNull
  public final TextView tvLoyaltyHeaderStarCount;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private NewViewLoyaltyHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView benefitsLevelIcon, @NonNull LinearLayout emojisView,
      @NonNull RelativeLayout levelLayout, @NonNull LinearLayout likesView,
      @NonNull LinearLayout llLoyaltyLevel, @NonNull View tvLoyaltyHeaderBarra,
      @NonNull TextView tvLoyaltyHeaderCategory, @NonNull TextView tvLoyaltyHeaderEmojis,
      @NonNull TextView tvLoyaltyHeaderEmojisText, @NonNull TextView tvLoyaltyHeaderGreetings,
      @NonNull TextView tvLoyaltyHeaderLevel, @NonNull TextView tvLoyaltyHeaderLikesText,
      @NonNull CircleImageView tvLoyaltyHeaderProfileImage,
      @NonNull TextView tvLoyaltyHeaderStarCount) {
    this.rootView = rootView;
    this.benefitsLevelIcon = benefitsLevelIcon;
    this.emojisView = emojisView;
    this.levelLayout = levelLayout;
    this.likesView = likesView;
    this.llLoyaltyLevel = llLoyaltyLevel;
    this.tvLoyaltyHeaderBarra = tvLoyaltyHeaderBarra;
    this.tvLoyaltyHeaderCategory = tvLoyaltyHeaderCategory;
    this.tvLoyaltyHeaderEmojis = tvLoyaltyHeaderEmojis;
    this.tvLoyaltyHeaderEmojisText = tvLoyaltyHeaderEmojisText;
    this.tvLoyaltyHeaderGreetings = tvLoyaltyHeaderGreetings;
    this.tvLoyaltyHeaderLevel = tvLoyaltyHeaderLevel;
    this.tvLoyaltyHeaderLikesText = tvLoyaltyHeaderLikesText;
    this.tvLoyaltyHeaderProfileImage = tvLoyaltyHeaderProfileImage;
    this.tvLoyaltyHeaderStarCount = tvLoyaltyHeaderStarCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewLoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewLoyaltyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives layout params from parent yet returns the inflated
    // root for bind. The separate addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.new_view_loyalty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewViewLoyaltyHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each id is assigned before its lookup, so on a break id names exactly the view that failed.
    // For example, if likesView and tvLoyaltyHeaderLevel were both absent, the message would name
    // likesView, the earlier check.
    missingId: {
      id = R.id.benefits_level_icon;
      // findChildViewById returns a generic type, so a view of another class under this id
      // surfaces as a ClassCastException at this assignment, not as the missing-view exception
      // below.
      ImageView benefitsLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitsLevelIcon == null) {
        break missingId;
      }

      id = R.id.emojisView;
      LinearLayout emojisView = ViewBindings.findChildViewById(rootView, id);
      if (emojisView == null) {
        break missingId;
      }

      id = R.id.level_layout;
      RelativeLayout levelLayout = ViewBindings.findChildViewById(rootView, id);
      if (levelLayout == null) {
        break missingId;
      }

      id = R.id.likesView;
      LinearLayout likesView = ViewBindings.findChildViewById(rootView, id);
      if (likesView == null) {
        break missingId;
      }

      id = R.id.llLoyaltyLevel;
      LinearLayout llLoyaltyLevel = ViewBindings.findChildViewById(rootView, id);
      if (llLoyaltyLevel == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderBarra;
      View tvLoyaltyHeaderBarra = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderBarra == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderCategory;
      TextView tvLoyaltyHeaderCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderCategory == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderEmojis;
      TextView tvLoyaltyHeaderEmojis = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderEmojis == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderEmojisText;
      TextView tvLoyaltyHeaderEmojisText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderEmojisText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderGreetings;
      TextView tvLoyaltyHeaderGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderGreetings == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderLevel;
      TextView tvLoyaltyHeaderLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderLevel == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderLikesText;
      TextView tvLoyaltyHeaderLikesText = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderLikesText == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderProfileImage;
      CircleImageView tvLoyaltyHeaderProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderProfileImage == null) {
        break missingId;
      }

      id = R.id.tvLoyaltyHeaderStarCount;
      TextView tvLoyaltyHeaderStarCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoyaltyHeaderStarCount == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it must itself be a LinearLayout; getRoot then returns
      // that same object.
      return new NewViewLoyaltyHeaderBinding((LinearLayout) rootView, benefitsLevelIcon, emojisView,
          levelLayout, likesView, llLoyaltyLevel, tvLoyaltyHeaderBarra, tvLoyaltyHeaderCategory,
          tvLoyaltyHeaderEmojis, tvLoyaltyHeaderEmojisText, tvLoyaltyHeaderGreetings,
          tvLoyaltyHeaderLevel, tvLoyaltyHeaderLikesText, tvLoyaltyHeaderProfileImage,
          tvLoyaltyHeaderStarCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
