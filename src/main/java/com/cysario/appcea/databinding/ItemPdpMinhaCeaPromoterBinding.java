/*
 * Binds the item_pdp_minha_cea_promoter layout to a holder with one final field per required
 * child. The layout is a card root holding buttons, images, text views, a nested card and two
 * ConstraintLayout helpers. inflate builds the card and hands it to bind, and bind can also wrap a
 * card inflated elsewhere. bind checks all nineteen children in a fixed order. It either returns a
 * complete holder or throws naming the first missing id, so callers never see a partly filled
 * holder.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.cysario.appcea.R;

import ela.cea.sdk.components.image.ElaPhotoProfile;

public final class ItemPdpMinhaCeaPromoterBinding implements ViewBinding {
  /**
   * The card itself is the root, and bind casts the given view to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Barrier and Group are ConstraintLayout helper views. bind still requires both, so removing
   * either from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrierHeader;

  @NonNull
  public final MaterialButton btStartChat;

  /**
   * A ConstraintLayout Group lets a caller change the visibility of the views it references in one
   * call. Which views those are is set in the layout.
   */
  @NonNull
  public final Group cardPromoterContent;

  /**
   * A second MaterialCardView nested inside the root card, distinct from rootView.
   */
  @NonNull
  public final MaterialCardView cvBenefits;

  /**
   * Typed to the ElaPhotoProfile component, so the layout element with this id must be that class
   * or a subclass. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ElaPhotoProfile elaPromoterPicture;

  @NonNull
  public final AppCompatImageView imgArrow;

  @NonNull
  public final ImageView ivCuradoria;

  @NonNull
  public final ImageView ivOutlet;

  @NonNull
  public final ImageView ivPromoterNews;

  @NonNull
  public final TextView tvBuyWithMe;

  @NonNull
  public final TextView tvConversation;

  @NonNull
  public final TextView tvCuradoria;

  @NonNull
  public final TextView tvMuchMore;

  @NonNull
  public final TextView tvOutlet;

  /**
   * There are three separate promoter name views. Each is looked up by its own id, and all three
   * are required.
   */
  @NonNull
  public final TextView tvPromoterName;

  @NonNull
  public final TextView tvPromoterName2;

  @NonNull
  public final TextView tvPromoterName3;

  @NonNull
  public final TextView tvPromoterNews;

  /**
   * Declared as a plain View, so any view type in the layout satisfies it.
   */
  @NonNull
  public final View viewHeader;

  /**
   * Takes the root plus nineteen children in the same order bind looks them up. Only bind calls
   * it.
   */
  private ItemPdpMinhaCeaPromoterBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrierHeader, @NonNull MaterialButton btStartChat,
      @NonNull Group cardPromoterContent, @NonNull MaterialCardView cvBenefits,
      @NonNull ElaPhotoProfile elaPromoterPicture, @NonNull AppCompatImageView imgArrow,
      @NonNull ImageView ivCuradoria, @NonNull ImageView ivOutlet,
      @NonNull ImageView ivPromoterNews, @NonNull TextView tvBuyWithMe,
      @NonNull TextView tvConversation, @NonNull TextView tvCuradoria, @NonNull TextView tvMuchMore,
      @NonNull TextView tvOutlet, @NonNull TextView tvPromoterName,
      @NonNull TextView tvPromoterName2, @NonNull TextView tvPromoterName3,
      @NonNull TextView tvPromoterNews, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.barrierHeader = barrierHeader;
    this.btStartChat = btStartChat;
    this.cardPromoterContent = cardPromoterContent;
    this.cvBenefits = cvBenefits;
    this.elaPromoterPicture = elaPromoterPicture;
    this.imgArrow = imgArrow;
    this.ivCuradoria = ivCuradoria;
    this.ivOutlet = ivOutlet;
    this.ivPromoterNews = ivPromoterNews;
    this.tvBuyWithMe = tvBuyWithMe;
    this.tvConversation = tvConversation;
    this.tvCuradoria = tvCuradoria;
    this.tvMuchMore = tvMuchMore;
    this.tvOutlet = tvOutlet;
    this.tvPromoterName = tvPromoterName;
    this.tvPromoterName2 = tvPromoterName2;
    this.tvPromoterName3 = tvPromoterName3;
    this.tvPromoterNews = tvPromoterNews;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdpMinhaCeaPromoterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the card is built without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdpMinhaCeaPromoterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the card itself as the inflated result for bind. Attaching, which needs a
    // non-null parent, happens afterwards and only if requested.
    View root = inflater.inflate(R.layout.item_pdp_minha_cea_promoter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdpMinhaCeaPromoterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The nineteen lookups run top to bottom, from barrier_header to view_header, and the first
    // null stops the rest. A layout missing both tv_outlet and view_header reports tv_outlet.
    missingId: {
      // Layout ids are snake_case and map to camelCase fields, for example barrier_header to
      // barrierHeader and tv_promoter_name2 to tvPromoterName2.
      id = R.id.barrier_header;
      Barrier barrierHeader = ViewBindings.findChildViewById(rootView, id);
      if (barrierHeader == null) {
        break missingId;
      }

      id = R.id.bt_start_chat;
      MaterialButton btStartChat = ViewBindings.findChildViewById(rootView, id);
      if (btStartChat == null) {
        break missingId;
      }

      id = R.id.card_promoter_content;
      Group cardPromoterContent = ViewBindings.findChildViewById(rootView, id);
      if (cardPromoterContent == null) {
        break missingId;
      }

      id = R.id.cv_benefits;
      MaterialCardView cvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (cvBenefits == null) {
        break missingId;
      }

      id = R.id.ela_promoter_picture;
      ElaPhotoProfile elaPromoterPicture = ViewBindings.findChildViewById(rootView, id);
      if (elaPromoterPicture == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.iv_curadoria;
      ImageView ivCuradoria = ViewBindings.findChildViewById(rootView, id);
      if (ivCuradoria == null) {
        break missingId;
      }

      id = R.id.iv_outlet;
      ImageView ivOutlet = ViewBindings.findChildViewById(rootView, id);
      if (ivOutlet == null) {
        break missingId;
      }

      id = R.id.iv_promoter_news;
      ImageView ivPromoterNews = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoterNews == null) {
        break missingId;
      }

      id = R.id.tv_buy_with_me;
      TextView tvBuyWithMe = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyWithMe == null) {
        break missingId;
      }

      id = R.id.tv_conversation;
      TextView tvConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvConversation == null) {
        break missingId;
      }

      id = R.id.tv_curadoria;
      TextView tvCuradoria = ViewBindings.findChildViewById(rootView, id);
      if (tvCuradoria == null) {
        break missingId;
      }

      id = R.id.tv_much_more;
      TextView tvMuchMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMuchMore == null) {
        break missingId;
      }

      id = R.id.tv_outlet;
      TextView tvOutlet = ViewBindings.findChildViewById(rootView, id);
      if (tvOutlet == null) {
        break missingId;
      }

      id = R.id.tv_promoter_name;
      TextView tvPromoterName = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName == null) {
        break missingId;
      }

      id = R.id.tv_promoter_name2;
      TextView tvPromoterName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName2 == null) {
        break missingId;
      }

      id = R.id.tv_promoter_name3;
      TextView tvPromoterName3 = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterName3 == null) {
        break missingId;
      }

      id = R.id.tv_promoter_news;
      TextView tvPromoterNews = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoterNews == null) {
        break missingId;
      }

      id = R.id.view_header;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast fails if the root is not a
      // MaterialCardView.
      return new ItemPdpMinhaCeaPromoterBinding((MaterialCardView) rootView, barrierHeader,
          btStartChat, cardPromoterContent, cvBenefits, elaPromoterPicture, imgArrow, ivCuradoria,
          ivOutlet, ivPromoterNews, tvBuyWithMe, tvConversation, tvCuradoria, tvMuchMore, tvOutlet,
          tvPromoterName, tvPromoterName2, tvPromoterName3, tvPromoterNews, viewHeader);
    }
    // The break leaves id at the failing lookup, which is turned into a resource name for the
    // message. The NullPointerException then escapes to the caller of bind or inflate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
