/*
 * Holds typed references to the views of the activity_my_loyalty_card layout. Either inflate
 * builds the tree and passes its root to bind, or bind is called on a tree that already exists.
 * bind finds every required child by id, wraps two included sections in their own binding types,
 * and only then runs the private constructor. All references are final and fixed at that point, so
 * an instance reflects the single view tree it was bound to, and a re-inflated tree needs a new
 * instance.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class ActivityMyLoyaltyCardBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the passed view to that type;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView beneficiosTitle;

  @NonNull
  public final TextView emojisCollectionText;

  /**
   * Not a view but the binding of an included section, so that section's children are reached
   * through this object's own fields.
   */
  @NonNull
  public final ItemLittleWalletBinding fragmentCarteirinhaImg;

  @NonNull
  public final LinearLayout fragmentLittleWalletListEmojis;

  @NonNull
  public final LinearLayout fragmentLittleWalletListVantagens;

  @NonNull
  public final TextView fragmentLittleWalletTitle;

  /**
   * Also a nested binding, built from the view found under the lToolbar id.
   */
  @NonNull
  public final LayoutCeaevcToolbarBinding lToolbar;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final TextView littleWalletMyAdvantages;

  @NonNull
  public final TextView littleWalletSubtitleText;

  @NonNull
  public final TextView littleWalletTermsText;

  @NonNull
  public final TextView littleWalletUsageInstructions;

  @NonNull
  public final TextView meusEmojisTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityMyLoyaltyCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView beneficiosTitle, @NonNull TextView emojisCollectionText,
      @NonNull ItemLittleWalletBinding fragmentCarteirinhaImg,
      @NonNull LinearLayout fragmentLittleWalletListEmojis,
      @NonNull LinearLayout fragmentLittleWalletListVantagens,
      @NonNull TextView fragmentLittleWalletTitle, @NonNull LayoutCeaevcToolbarBinding lToolbar,
      @NonNull TextView lastUpdate, @NonNull TextView littleWalletMyAdvantages,
      @NonNull TextView littleWalletSubtitleText, @NonNull TextView littleWalletTermsText,
      @NonNull TextView littleWalletUsageInstructions, @NonNull TextView meusEmojisTitle) {
    this.rootView = rootView;
    this.beneficiosTitle = beneficiosTitle;
    this.emojisCollectionText = emojisCollectionText;
    this.fragmentCarteirinhaImg = fragmentCarteirinhaImg;
    this.fragmentLittleWalletListEmojis = fragmentLittleWalletListEmojis;
    this.fragmentLittleWalletListVantagens = fragmentLittleWalletListVantagens;
    this.fragmentLittleWalletTitle = fragmentLittleWalletTitle;
    this.lToolbar = lToolbar;
    this.lastUpdate = lastUpdate;
    this.littleWalletMyAdvantages = littleWalletMyAdvantages;
    this.littleWalletSubtitleText = littleWalletSubtitleText;
    this.littleWalletTermsText = littleWalletTermsText;
    this.littleWalletUsageInstructions = littleWalletUsageInstructions;
    this.meusEmojisTitle = meusEmojisTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, so the caller must place getRoot() in a
   * window or container itself.
   */
  @NonNull
  public static ActivityMyLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyLoyaltyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because inflating with attach set returns the parent
    // instead of this layout's root, which bind needs. A given parent only supplies layout params
    // for the root. If attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_loyalty_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyLoyaltyCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup stores its id before searching, and lookups run in this fixed order and stop at
    // the first gap. For example, if beneficios_title is present but emojis_collection_text is
    // not, the exception names emojis_collection_text and no later id is checked.
    missingId: {
      id = R.id.beneficios_title;
      TextView beneficiosTitle = ViewBindings.findChildViewById(rootView, id);
      if (beneficiosTitle == null) {
        break missingId;
      }

      id = R.id.emojis_collection_text;
      TextView emojisCollectionText = ViewBindings.findChildViewById(rootView, id);
      if (emojisCollectionText == null) {
        break missingId;
      }

      id = R.id.fragment_carteirinha_img;
      View fragmentCarteirinhaImg = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCarteirinhaImg == null) {
        break missingId;
      }
      // The included section is bound as soon as its view is found, before any later id is
      // searched.
      ItemLittleWalletBinding binding_fragmentCarteirinhaImg = ItemLittleWalletBinding.bind(fragmentCarteirinhaImg);

      id = R.id.fragment_little_wallet_list_emojis;
      LinearLayout fragmentLittleWalletListEmojis = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLittleWalletListEmojis == null) {
        break missingId;
      }

      id = R.id.fragment_little_wallet_list_vantagens;
      LinearLayout fragmentLittleWalletListVantagens = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLittleWalletListVantagens == null) {
        break missingId;
      }

      id = R.id.fragment_little_wallet_title;
      TextView fragmentLittleWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLittleWalletTitle == null) {
        break missingId;
      }

      id = R.id.lToolbar;
      View lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      LayoutCeaevcToolbarBinding binding_lToolbar = LayoutCeaevcToolbarBinding.bind(lToolbar);

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      id = R.id.little_wallet_my_advantages;
      TextView littleWalletMyAdvantages = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletMyAdvantages == null) {
        break missingId;
      }

      id = R.id.little_wallet_subtitle_text;
      TextView littleWalletSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletSubtitleText == null) {
        break missingId;
      }

      id = R.id.little_wallet_terms_text;
      TextView littleWalletTermsText = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletTermsText == null) {
        break missingId;
      }

      id = R.id.little_wallet_usage_instructions;
      TextView littleWalletUsageInstructions = ViewBindings.findChildViewById(rootView, id);
      if (littleWalletUsageInstructions == null) {
        break missingId;
      }

      id = R.id.meus_emojis_title;
      TextView meusEmojisTitle = ViewBindings.findChildViewById(rootView, id);
      if (meusEmojisTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast to LinearLayout throws
      // ClassCastException if the root is some other type, which no id check above catches.
      return new ActivityMyLoyaltyCardBinding((LinearLayout) rootView, beneficiosTitle,
          emojisCollectionText, binding_fragmentCarteirinhaImg, fragmentLittleWalletListEmojis,
          fragmentLittleWalletListVantagens, fragmentLittleWalletTitle, binding_lToolbar,
          lastUpdate, littleWalletMyAdvantages, littleWalletSubtitleText, littleWalletTermsText,
          littleWalletUsageInstructions, meusEmojisTitle);
    }
    // Turns the numeric id into its resource name, so the message shows which entry of the layout
    // is missing instead of a number; the error is thrown as NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
