/*
 * Binds the gamification_alertdialog layout, rooted at a LinearLayout, to typed fields for its
 * texts, images, card, click areas and two ConstraintLayouts. inflate creates the tree and passes
 * the root to bind. bind resolves twelve child views by ID in a fixed order and builds the binding
 * only when every one is found. layoutMain is not looked up; it is the root cast to LinearLayout,
 * so it and getRoot return the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class GamificationAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnFoi;

  @NonNull
  public final CardView cardMain;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * linearClick and linearTopClick are typed as plain View, so callers get only View methods on
   * them without a cast.
   */
  @NonNull
  public final View linearClick;

  @NonNull
  public final ConstraintLayout linearLayout6;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final View linearTopClick;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so no field of a
   * built binding is null.
   */
  private GamificationAlertdialogBinding(@NonNull LinearLayout rootView, @NonNull TextView btnFoi,
      @NonNull CardView cardMain, @NonNull ImageView imageView9, @NonNull ImageView imgReward,
      @NonNull ImageView imgStar, @NonNull LinearLayout layoutMain, @NonNull View linearClick,
      @NonNull ConstraintLayout linearLayout6, @NonNull ConstraintLayout linearLayout7,
      @NonNull View linearTopClick, @NonNull TextView tvDesc, @NonNull TextView tvHeaderText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnFoi = btnFoi;
    this.cardMain = cardMain;
    this.imageView9 = imageView9;
    this.imgReward = imgReward;
    this.imgStar = imgStar;
    this.layoutMain = layoutMain;
    this.linearClick = linearClick;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearTopClick = linearTopClick;
    this.tvDesc = tvDesc;
    this.tvHeaderText = tvHeaderText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GamificationAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GamificationAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind always receives the layout root,
    // never the parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.gamification_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GamificationAlertdialogBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that after a break it still holds the ID that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. If both btn_foi and tv_title are
      // absent, the exception names btn_foi and the other eleven lookups never run.
      id = R.id.btn_foi;
      TextView btnFoi = ViewBindings.findChildViewById(rootView, id);
      if (btnFoi == null) {
        break missingId;
      }

      id = R.id.cardMain;
      CardView cardMain = ViewBindings.findChildViewById(rootView, id);
      if (cardMain == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.img_reward;
      ImageView imgReward = ViewBindings.findChildViewById(rootView, id);
      if (imgReward == null) {
        break missingId;
      }

      id = R.id.img_star;
      ImageView imgStar = ViewBindings.findChildViewById(rootView, id);
      if (imgStar == null) {
        break missingId;
      }

      // The field is the root itself, taken by cast rather than lookup. A root of another type
      // throws ClassCastException here, after the five lookups above have succeeded.
      LinearLayout layoutMain = (LinearLayout) rootView;

      id = R.id.linearClick;
      View linearClick = ViewBindings.findChildViewById(rootView, id);
      if (linearClick == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      ConstraintLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      ConstraintLayout linearLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.linearTopClick;
      View linearTopClick = ViewBindings.findChildViewById(rootView, id);
      if (linearTopClick == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_header_text;
      TextView tvHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and layoutMain receive the same cast root object.
      return new GamificationAlertdialogBinding((LinearLayout) rootView, btnFoi, cardMain,
          imageView9, imgReward, imgStar, layoutMain, linearClick, linearLayout6, linearLayout7,
          linearTopClick, tvDesc, tvHeaderText, tvTitle);
    }
    // getResourceName turns the integer ID into its resource name for the message. The
    // NullPointerException then leaves bind without any binding being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
