/*
 * Dispatches clicks for many screens through one listener type. The constructor stores a target
 * object and an index, and onClick casts the target to the class the index selects, then calls
 * that class's static handler with the target and the clicked view. Callers must pair each index
 * with a target of the matching type. Otherwise the cast throws ClassCastException when the view
 * is clicked, not when the listener is built. Indices 0 to 28 each name one handler, and any other
 * value goes to the summary address handler.
 */
package app.ui.click;

import android.view.View;

import com.cysario.appcea.ui.activity.discount.adapter.DiscountViewPagerAdapter;
import com.cysario.appcea.ui.activity.findStore.FindStoreActivity;
import com.cysario.appcea.ui.activity.forceupdate.ForceUpdateActivity;
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.mgmmission.MgmFragmentMission;
import com.cysario.appcea.ui.activity.gamification.tinder.CoverTinderFragment;
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.ConclusionMessageFragment;
import com.cysario.appcea.ui.activity.gamification.tinder.onboarding.OnboardingTinderStepFragment;
import com.cysario.appcea.ui.activity.minhacea.MinhaCeANavigationBarFragment;
import com.cysario.appcea.ui.activity.pdp.adapter.PdpCeaevcAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.PdpMinhaCeaPromoterAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.PdpPickupInStoreAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.buy.PdpBuyAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpSizeSelectorAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.review.PdpReviewStateAdapter;
import com.cysario.appcea.ui.activity.pdp.dialog.ProductReturn1PDialog;
import com.cysario.appcea.ui.activity.pdp.dialog.ProductReturn3PDialog;
import com.cysario.appcea.ui.activity.pdp.opinion.ProductOpinionActivity;
import com.cysario.appcea.ui.activity.profile.ListAddress;
import com.cysario.appcea.ui.activity.refinar.RefinarActivity;
import com.cysario.appcea.ui.activity.selfcheckout.cart.CartSelfCheckoutActivity;
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.view.PromoterCustomView;
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder;
import com.cysario.appcea.ui.activity.sessionExpired.SessionExpiredActivity;
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity;
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryHomeAdapter;
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryStoreAdapter;
import com.cysario.appcea.ui.adapter.checkout.summary.CheckoutSummaryDeliveryAdapter;
import com.cysario.appcea.ui.adapter.checkout.summary.viewholder.SummaryAddressViewHolder;

public final class NavigationClickListener implements View.OnClickListener {

    // Selects which handler the click is forwarded to
    public final int index;
    /**
     * Typed as Object so one listener class can serve every handler below. Its real type is
     * checked only by the cast in onClick.
     */
    public final Object target;

    /**
     * Nothing is checked here: target and index are stored as given and are first used together on
     * click.
     */
    public NavigationClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Exactly one handler runs per click, because every case ends with break and none falls
        // through to the next.
        switch (index) {
            case 0:
                DiscountViewPagerAdapter.onGoHomeClicked((DiscountViewPagerAdapter) target, view);
                break;
            case 1:
                FindStoreActivity.onToolbarNavigationClicked((FindStoreActivity) target, view);
                break;
            case 2:
                // For example, index 2 with a ForceUpdateActivity target calls
                // ForceUpdateActivity.onOkClick with that activity and the view. Index 2 with a
                // target of any other type throws ClassCastException instead.
                ForceUpdateActivity.onOkClick((ForceUpdateActivity) target, view);
                break;
            case 3:
                CongratsActivity.onActionClick((CongratsActivity) target, view);
                break;
            case 4:
                MgmFragmentMission.onNavigationClick((MgmFragmentMission) target, view);
                break;
            case 5:
                CoverTinderFragment.onConfirmClick((CoverTinderFragment) target, view);
                break;
            case 6:
                ConclusionMessageFragment.onActionButtonClick((ConclusionMessageFragment) target, view);
                break;
            case 7:
                OnboardingTinderStepFragment.onActionButtonClick((OnboardingTinderStepFragment) target, view);
                break;
            case 8:
                MinhaCeANavigationBarFragment.onKnowMoreClicked((MinhaCeANavigationBarFragment) target, view);
                break;
            case 9:
                // Cases 9 and 11 to 15 expect the outer adapter as the target, even though each
                // handler is a static on a nested holder class.
                PdpCeaevcAdapter.ViewHolder.onKnowMoreClicked((PdpCeaevcAdapter) target, view);
                break;
            case 10:
                // Unlike the neighbouring cases, this one expects the nested ViewHolder instance
                // itself, not the adapter.
                PdpMinhaCeaPromoterAdapter.ViewHolder.onHeaderClicked((PdpMinhaCeaPromoterAdapter.ViewHolder) target, view);
                break;
            case 11:
                PdpPickupInStoreAdapter.ViewHolder.handleClick((PdpPickupInStoreAdapter) target, view);
                break;
            case 12:
                PdpBuyAdapter.ViewHolder.handleBuyClick((PdpBuyAdapter) target, view);
                break;
            case 13:
                PdpSizeSelectorAdapter.ViewHolder.onMeasureGuideClick((PdpSizeSelectorAdapter) target, view);
                break;
            case 14:
                PdpReviewAdapter.RefreshErrorViewHolder.onRetryClick((PdpReviewAdapter) target, view);
                break;
            case 15:
                PdpReviewStateAdapter.LoadMoreViewHolder.onLoadMoreClick((PdpReviewStateAdapter) target, view);
                break;
            case 16:
                // Cases 16 and 17 share the method name onCloseClicked, but each casts to its own
                // dialog class, so their indices are not interchangeable.
                ProductReturn1PDialog.onCloseClicked((ProductReturn1PDialog) target, view);
                break;
            case 17:
                ProductReturn3PDialog.onCloseClicked((ProductReturn3PDialog) target, view);
                break;
            case 18:
                ProductOpinionActivity.onToolbarNavigationClick((ProductOpinionActivity) target, view);
                break;
            case 19:
                ListAddress.onFabAddClick((ListAddress) target, view);
                break;
            case 20:
                RefinarActivity.onApplyClick((RefinarActivity) target, view);
                break;
            case 21:
                CartSelfCheckoutActivity.onCheckoutButtonClicked((CartSelfCheckoutActivity) target, view);
                break;
            case 22:
                // The target here is a custom view class, so a target need not be an activity,
                // fragment or adapter; any type with a matching static handler fits.
                PromoterCustomView.onRemoveClick((PromoterCustomView) target, view);
                break;
            case 23:
                CartResumeBinder.onMoreInfoClick((CartResumeBinder) target, view);
                break;
            case 24:
                SessionExpiredActivity.onLoginClick((SessionExpiredActivity) target, view);
                break;
            case 25:
                WishlistActivity.onWishlistActionClick((WishlistActivity) target, view);
                break;
            case 26:
                // Cases 26 to 28 cast to nested ItemVH holder classes, so the target must be a
                // holder instance rather than its adapter.
                CheckoutDeliveryHomeAdapter.ItemVH.openCartGallery((CheckoutDeliveryHomeAdapter.ItemVH) target, view);
                break;
            case 27:
                CheckoutDeliveryStoreAdapter.ItemVH.openCartGallery((CheckoutDeliveryStoreAdapter.ItemVH) target, view);
                break;
            case 28:
                CheckoutSummaryDeliveryAdapter.ItemVH.onChangeClickCallback((CheckoutSummaryDeliveryAdapter.ItemVH) target, view);
                break;
            // Every index outside 0 to 28, negatives included, ends here, so an unexpected index
            // still needs a SummaryAddressViewHolder target to avoid a ClassCastException.
            default:
                SummaryAddressViewHolder.onChangeClick((SummaryAddressViewHolder) target, view);
        }
    }
}
