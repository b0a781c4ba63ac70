/*
 * Holds typed references to the views of the emoji details layout, so callers reach them without
 * their own lookups. Either inflate overload builds the tree from R.layout.activity_emoji_details
 * and hands it to bind, or a caller passes an already inflated tree straight to bind. bind finds
 * fifteen views below the root by id, in a fixed order, and constructs the object only once every
 * one is present. The first absent id ends the search with a NullPointerException. Each field is
 * final and set once by the private constructor.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityEmojiDetailsBinding implements ViewBinding {
  /**
   * The layout's top view itself, reachable only through getRoot; every public field below is a
   * view found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buttonEmojiDescription;

  @NonNull
  public final CardView cvConquestDetails;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivEmoji;

  @NonNull
  public final Toolbar toolbarEmojisDetail;

  @NonNull
  public final TextView tvConquestDate;

  @NonNull
  public final TextView tvConquestedBy;

  @NonNull
  public final TextView tvConquestedByCause;

  @NonNull
  public final TextView tvConquestedByDetail;

  @NonNull
  public final TextView tvEmoji;

  @NonNull
  public final TextView tvEmojiName;

  @NonNull
  public final TextView tvEmojiSubtitle;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final ImageView tvStarIcon;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private ActivityEmojiDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buttonEmojiDescription, @NonNull CardView cvConquestDetails,
      @NonNull ImageView imageView7, @NonNull ImageView ivArrow, @NonNull ImageView ivEmoji,
      @NonNull Toolbar toolbarEmojisDetail, @NonNull TextView tvConquestDate,
      @NonNull TextView tvConquestedBy, @NonNull TextView tvConquestedByCause,
      @NonNull TextView tvConquestedByDetail, @NonNull TextView tvEmoji,
      @NonNull TextView tvEmojiName, @NonNull TextView tvEmojiSubtitle,
      @NonNull TextView tvPercentage, @NonNull ImageView tvStarIcon) {
    this.rootView = rootView;
    this.buttonEmojiDescription = buttonEmojiDescription;
    this.cvConquestDetails = cvConquestDetails;
    this.imageView7 = imageView7;
    this.ivArrow = ivArrow;
    this.ivEmoji = ivEmoji;
    this.toolbarEmojisDetail = toolbarEmojisDetail;
    this.tvConquestDate = tvConquestDate;
    this.tvConquestedBy = tvConquestedBy;
    this.tvConquestedByCause = tvConquestedByCause;
    this.tvConquestedByDetail = tvConquestedByDetail;
    this.tvEmoji = tvEmoji;
    this.tvEmojiName = tvEmojiName;
    this.tvEmojiSubtitle = tvEmojiSubtitle;
    this.tvPercentage = tvPercentage;
    this.tvStarIcon = tvStarIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed more narrowly than the plain
    // View that ViewBinding declares.
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a
   * container and stays detached until the caller adds it, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityEmojiDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEmojiDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so parent only supplies layout params and attaching is done
    // below; with true, LayoutInflater would return the parent instead of the layout root, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_emoji_details, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEmojiDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below, while id
    // still holds the id that was being searched for.
    missingId: {
      // Lookups run in this order and stop at the first miss: if both iv_arrow and tv_emoji were
      // absent, id would be left at R.id.iv_arrow and only that name would appear in the message.
      id = R.id.button_emoji_description;
      TextView buttonEmojiDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmojiDescription == null) {
        break missingId;
      }

      id = R.id.cv_conquest_details;
      CardView cvConquestDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvConquestDetails == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_emoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      // The generic result is cast to the appcompat Toolbar on assignment, so a view of another
      // class at this id throws ClassCastException here rather than breaking out.
      id = R.id.toolbar_emojis_detail;
      Toolbar toolbarEmojisDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEmojisDetail == null) {
        break missingId;
      }

      id = R.id.tv_conquest_date;
      TextView tvConquestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConquestDate == null) {
        break missingId;
      }

      id = R.id.tv_conquested_by;
      TextView tvConquestedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvConquestedBy == null) {
        break missingId;
      }

      id = R.id.tv_conquested_by_cause;
      TextView tvConquestedByCause = ViewBindings.findChildViewById(rootView, id);
      if (tvConquestedByCause == null) {
        break missingId;
      }

      id = R.id.tv_conquested_by_detail;
      TextView tvConquestedByDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvConquestedByDetail == null) {
        break missingId;
      }

      id = R.id.tv_emoji;
      TextView tvEmoji = ViewBindings.findChildViewById(rootView, id);
      if (tvEmoji == null) {
        break missingId;
      }

      id = R.id.tv_emoji_name;
      TextView tvEmojiName = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiName == null) {
        break missingId;
      }

      id = R.id.tv_emoji_subtitle;
      TextView tvEmojiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmojiSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_percentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tv_star_icon;
      ImageView tvStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvStarIcon == null) {
        break missingId;
      }

      // The cast needs the inflated top element to be a RelativeLayout; any other root type passed
      // to bind fails here with ClassCastException, after all lookups have succeeded.
      return new ActivityEmojiDetailsBinding((RelativeLayout) rootView, buttonEmojiDescription,
          cvConquestDetails, imageView7, ivArrow, ivEmoji, toolbarEmojisDetail, tvConquestDate,
          tvConquestedBy, tvConquestedByCause, tvConquestedByDetail, tvEmoji, tvEmojiName,
          tvEmojiSubtitle, tvPercentage, tvStarIcon);
    }
    // Reached only through a break. This turns the numeric id into its resource name, for example
    // "com.cysario.appcea:id/tv_emoji", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull result true on every path that
    // returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
