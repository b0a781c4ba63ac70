/*
 * Wraps the start-page layout, whose root is a NestedScrollView, in one object with typed fields.
 * Two of the fields are binding objects for included layouts rather than plain views. inflate
 * builds the tree and calls bind. bind finds each child by id in field order and passes each
 * included view to that layout's own bind, so the included layout's children are checked at that
 * point in the sequence. The first failure ends the process. Otherwise the private constructor
 * stores all fifteen references, and callers reach the included views through the nested bindings.
 */
package com.cysario.appcea.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cysario.appcea.R;

public final class FragmentCeaevcStartpageBinding implements ViewBinding {
  /**
   * Reached through getRoot; bind casts it to NestedScrollView only after every lookup has
   * succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView checkAllEmojis;

  @NonNull
  public final TextView checkAllMissions;

  @NonNull
  public final TextView checkAllVouchers;

  /**
   * Holds the binding of an included layout, not a view; the included root view is reached through
   * that binding's getRoot.
   */
  @NonNull
  public final FragmentImageBannerEmojisBinding fragmentCeaevcStartpageEmojisBanner;

  @NonNull
  public final LinearLayout fragmentCeaevcStartpageEmojisList;

  /**
   * Also a nested binding, of type ActivityMeuUltimoLikeBinding, built from the included view
   * found under the like-description id.
   */
  @NonNull
  public final ActivityMeuUltimoLikeBinding fragmentCeaevcStartpageLikeDescription;

  @NonNull
  public final TextView fragmentCeaevcStartpageMeuUltimoLikeText;

  @NonNull
  public final LinearLayout fragmentCeaevcStartpageMissionItem;

  @NonNull
  public final LinearLayout fragmentCeaevcStartpageTabNiveis;

  @NonNull
  public final TextView fragmentCeaevcStartpageVerTodosText;

  @NonNull
  public final TextView meusEmojisText;

  @NonNull
  public final TextView meusVouchersText;

  @NonNull
  public final TextView minhasMissoesText;

  @NonNull
  public final TextView minhasVantagensText;

  @NonNull
  public final LinearLayout voucherFrameLayout;

  /**
   * Private; bind calls it only after all fifteen lookups and both nested bind calls have
   * returned, so no field is null.
   */
  private FragmentCeaevcStartpageBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView checkAllEmojis, @NonNull TextView checkAllMissions,
      @NonNull TextView checkAllVouchers,
      @NonNull FragmentImageBannerEmojisBinding fragmentCeaevcStartpageEmojisBanner,
      @NonNull LinearLayout fragmentCeaevcStartpageEmojisList,
      @NonNull ActivityMeuUltimoLikeBinding fragmentCeaevcStartpageLikeDescription,
      @NonNull TextView fragmentCeaevcStartpageMeuUltimoLikeText,
      @NonNull LinearLayout fragmentCeaevcStartpageMissionItem,
      @NonNull LinearLayout fragmentCeaevcStartpageTabNiveis,
      @NonNull TextView fragmentCeaevcStartpageVerTodosText, @NonNull TextView meusEmojisText,
      @NonNull TextView meusVouchersText, @NonNull TextView minhasMissoesText,
      @NonNull TextView minhasVantagensText, @NonNull LinearLayout voucherFrameLayout) {
    this.rootView = rootView;
    this.checkAllEmojis = checkAllEmojis;
    this.checkAllMissions = checkAllMissions;
    this.checkAllVouchers = checkAllVouchers;
    this.fragmentCeaevcStartpageEmojisBanner = fragmentCeaevcStartpageEmojisBanner;
    this.fragmentCeaevcStartpageEmojisList = fragmentCeaevcStartpageEmojisList;
    this.fragmentCeaevcStartpageLikeDescription = fragmentCeaevcStartpageLikeDescription;
    this.fragmentCeaevcStartpageMeuUltimoLikeText = fragmentCeaevcStartpageMeuUltimoLikeText;
    this.fragmentCeaevcStartpageMissionItem = fragmentCeaevcStartpageMissionItem;
    this.fragmentCeaevcStartpageTabNiveis = fragmentCeaevcStartpageTabNiveis;
    this.fragmentCeaevcStartpageVerTodosText = fragmentCeaevcStartpageVerTodosText;
    this.meusEmojisText = meusEmojisText;
    this.meusVouchersText = meusVouchersText;
    this.minhasMissoesText = minhasMissoesText;
    this.minhasVantagensText = minhasVantagensText;
    this.voucherFrameLayout = voucherFrameLayout;
  }

  /**
   * Returns the view bind received; the included layouts' roots are descendants of it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and does not attach; the caller adds the returned root to a parent itself.
   */
  @NonNull
  public static FragmentCeaevcStartpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCeaevcStartpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ceaevc_startpage, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCeaevcStartpageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" for the error message.
    int id;
    missingId: {
      id = R.id.check_all_emojis;
      // The generic result is cast to TextView at this assignment. A view of another type with
      // this id throws ClassCastException rather than the missing-view error.
      TextView checkAllEmojis = ViewBindings.findChildViewById(rootView, id);
      if (checkAllEmojis == null) {
        break missingId;
      }

      id = R.id.check_all_missions;
      TextView checkAllMissions = ViewBindings.findChildViewById(rootView, id);
      if (checkAllMissions == null) {
        break missingId;
      }

      id = R.id.check_all_vouchers;
      TextView checkAllVouchers = ViewBindings.findChildViewById(rootView, id);
      if (checkAllVouchers == null) {
        break missingId;
      }

      id = R.id.fragment_ceaevc_startpage_emojis_banner;
      // Fetched as a plain View because it is not stored; it is only handed on whole to the nested
      // binding below.
      View fragmentCeaevcStartpageEmojisBanner = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageEmojisBanner == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup. A failure inside the banner is therefore
      // thrown before this layout checks ids such as voucher_frame_layout, even if those are also
      // absent.
      FragmentImageBannerEmojisBinding binding_fragmentCeaevcStartpageEmojisBanner = FragmentImageBannerEmojisBinding.bind(fragmentCeaevcStartpageEmojisBanner);

      id = R.id.fragment_ceaevc_startpage_emojis_list;
      LinearLayout fragmentCeaevcStartpageEmojisList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageEmojisList == null) {
        break missingId;
      }

      id = R.id.fragment_ceaevc_startpage_like_description;
      View fragmentCeaevcStartpageLikeDescription = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageLikeDescription == null) {
        break missingId;
      }
      // The same ordering applies: a failure inside this include comes after any from the banner
      // and emojis list but before the remaining text and layout lookups.
      ActivityMeuUltimoLikeBinding binding_fragmentCeaevcStartpageLikeDescription = ActivityMeuUltimoLikeBinding.bind(fragmentCeaevcStartpageLikeDescription);

      id = R.id.fragment_ceaevc_startpage_meu_ultimo_like_text;
      TextView fragmentCeaevcStartpageMeuUltimoLikeText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageMeuUltimoLikeText == null) {
        break missingId;
      }

      id = R.id.fragment_ceaevc_startpage_mission_item;
      LinearLayout fragmentCeaevcStartpageMissionItem = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageMissionItem == null) {
        break missingId;
      }

      id = R.id.fragment_ceaevc_startpage_tab_niveis;
      LinearLayout fragmentCeaevcStartpageTabNiveis = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageTabNiveis == null) {
        break missingId;
      }

      id = R.id.fragment_ceaevc_startpage_ver_todos_text;
      TextView fragmentCeaevcStartpageVerTodosText = ViewBindings.findChildViewById(rootView, id);
      if (fragmentCeaevcStartpageVerTodosText == null) {
        break missingId;
      }

      id = R.id.meus_emojis_text;
      TextView meusEmojisText = ViewBindings.findChildViewById(rootView, id);
      if (meusEmojisText == null) {
        break missingId;
      }

      id = R.id.meus_vouchers_text;
      TextView meusVouchersText = ViewBindings.findChildViewById(rootView, id);
      if (meusVouchersText == null) {
        break missingId;
      }

      id = R.id.minhas_missoes_text;
      TextView minhasMissoesText = ViewBindings.findChildViewById(rootView, id);
      if (minhasMissoesText == null) {
        break missingId;
      }

      id = R.id.minhas_vantagens_text;
      TextView minhasVantagensText = ViewBindings.findChildViewById(rootView, id);
      if (minhasVantagensText == null) {
        break missingId;
      }

      id = R.id.voucher_frame_layout;
      LinearLayout voucherFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (voucherFrameLayout == null) {
        break missingId;
      }

      // The root is cast here, after all lookups and nested binds. A root that is not a
      // NestedScrollView throws ClassCastException only when every child was found.
      return new FragmentCeaevcStartpageBinding((NestedScrollView) rootView, checkAllEmojis,
          checkAllMissions, checkAllVouchers, binding_fragmentCeaevcStartpageEmojisBanner,
          fragmentCeaevcStartpageEmojisList, binding_fragmentCeaevcStartpageLikeDescription,
          fragmentCeaevcStartpageMeuUltimoLikeText, fragmentCeaevcStartpageMissionItem,
          fragmentCeaevcStartpageTabNiveis, fragmentCeaevcStartpageVerTodosText, meusEmojisText,
          meusVouchersText, minhasMissoesText, minhasVantagensText, voucherFrameLayout);
    }
    // Only ids of this layout reach this point, for example
    // "com.cysario.appcea:id/voucher_frame_layout". Failures inside the two included layouts are
    // thrown by their own bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
