/*
 * Gives typed access to the dialog_qrcode_celebration layout. Its ConstraintLayout root contains a
 * CardView, nested ConstraintLayouts, two plain Views, two ImageViews and four TextViews. inflate
 * builds the tree, and bind resolves the children by id in a fixed order; the root itself is also
 * exposed as container. The binding is built only when every lookup succeeds; otherwise bind
 * throws a NullPointerException naming the first id not found.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class DialogQrcodeCelebrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so a view of any class under bottom_area satisfies the lookup; topArea works
   * the same way.
   */
  @NonNull
  public final View bottomArea;

  @NonNull
  public final TextView btnFoi;

  /**
   * Same object as the private root, so container and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final CardView dialogContainer;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final ImageView imgReward;

  @NonNull
  public final ImageView imgStar;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final View topArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHeaderText;

  @NonNull
  public final TextView tvTitle;

  private DialogQrcodeCelebrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomArea, @NonNull TextView btnFoi, @NonNull ConstraintLayout container,
      @NonNull ConstraintLayout content, @NonNull CardView dialogContainer,
      @NonNull ConstraintLayout dialogContent, @NonNull ImageView imgReward,
      @NonNull ImageView imgStar, @NonNull ConstraintLayout linearLayout, @NonNull View topArea,
      @NonNull TextView tvDesc, @NonNull TextView tvHeaderText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomArea = bottomArea;
    this.btnFoi = btnFoi;
    this.container = container;
    this.content = content;
    this.dialogContainer = dialogContainer;
    this.dialogContent = dialogContent;
    this.imgReward = imgReward;
    this.imgStar = imgStar;
    this.linearLayout = linearLayout;
    this.topArea = topArea;
    this.tvDesc = tvDesc;
    this.tvHeaderText = tvHeaderText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeCelebrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against the parent only for layout params and attached afterwards if
   * requested; attachToParent true requires a non-null parent.
   */
  @NonNull
  public static DialogQrcodeCelebrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_qrcode_celebration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeCelebrationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Twelve lookups run inside this block; a break at any of them skips the constructor and
    // leaves id on the failing lookup.
    missingId: {
      id = R.id.bottom_area;
      View bottomArea = ViewBindings.findChildViewById(rootView, id);
      if (bottomArea == null) {
        break missingId;
      }

      id = R.id.btn_foi;
      TextView btnFoi = ViewBindings.findChildViewById(rootView, id);
      if (btnFoi == null) {
        break missingId;
      }

      // The container is the root view itself, so it is cast rather than searched for.
      // findChildViewById looks only among the root's descendants and would not match the root. A
      // root that is not a ConstraintLayout fails here with ClassCastException, before the
      // remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      CardView dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_content;
      ConstraintLayout dialogContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogContent == null) {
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

      // The view under this id must be a ConstraintLayout, or the typed assignment throws
      // ClassCastException.
      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.top_area;
      View topArea = ViewBindings.findChildViewById(rootView, id);
      if (topArea == null) {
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

      // container and the first argument are the same object, and this line is reached only after
      // all twelve lookups succeed.
      return new DialogQrcodeCelebrationBinding((ConstraintLayout) rootView, bottomArea, btnFoi,
          container, content, dialogContainer, dialogContent, imgReward, imgStar, linearLayout,
          topArea, tvDesc, tvHeaderText, tvTitle);
    }
    // Example: if top_area and tv_desc are both absent, the first eight lookups succeed and the
    // ninth breaks out with id equal to R.id.top_area, so the message names top_area only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
