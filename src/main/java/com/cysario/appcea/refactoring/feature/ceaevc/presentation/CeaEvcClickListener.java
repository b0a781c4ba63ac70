/*
 * Routes a click to one of thirty static handlers spread across activities, fragments, dialogs,
 * views, adapters and a toolbar extension. The int action chosen at construction picks the
 * handler, and target is cast to the type that handler expects before it is passed along with the
 * clicked view. Nothing ties action to target at compile time, so a mismatch surfaces only as a
 * ClassCastException when the click happens. The listener holds no state beyond its two final
 * fields and returns right after each handler call.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialog;
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBanner;
import com.cysario.appcea.refactoring.feature.ceapay.view.CeaPayBannerUiModel;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.congratulations.CongratulationsFragment;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.newpassword.NewPasswordFragment;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.resetpassword.ResetPasswordFragment;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform.UserFormFragment;
import com.cysario.appcea.refactoring.feature.registration.presentation.fragments.verifyemail.VerifyEmailFragment;
import com.cysario.appcea.refactoring.feature.shop.ShopListFragment;
import com.cysario.appcea.refactoring.feature.showcase.components.banner.CustomProductBannerView;
import com.cysario.appcea.refactoring.platform.components.banners.header.BannerHeader;
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardView;
import com.cysario.appcea.restruct.ui.celebration.CelebrationActivity;
import com.cysario.appcea.restruct.ui.celebration.CelebrationQrActivity;
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationDialogActivity;
import com.cysario.appcea.restruct.ui.celebration.dialog.CelebrationQrDialogActivity;
import com.cysario.appcea.restruct.ui.qrcode.steps.map.fragments.QrMapListFragment;
import com.cysario.appcea.restruct.ui.quizz.start.QuizzStartFragment;
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters.SingleTextSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.listRatting.RattingAdapter;
import com.cysario.appcea.restruct.util.extensions.view.ToolbarExtensionKt;
import com.cysario.appcea.ui.activity.BarcodeInputActivity;
import com.cysario.appcea.ui.activity.Cart.CardPayment.CardBinder;
import com.cysario.appcea.ui.activity.Orders.OrderDetailActivity;
import com.cysario.appcea.ui.activity.account.NotificationsSettingsActivity;
import com.cysario.appcea.ui.activity.coupons.CouponsActivity;
import com.cysario.appcea.ui.activity.coupons.bottomsheet.CouponBottomSheetDialog;
import com.cysario.appcea.ui.activity.discount.DiscountActivity;

/**
 * Shared click listener: action selects the handler, target is the object passed to it.
 */
public final class CeaEvcClickListener implements View.OnClickListener {
    /**
     * Selector for the switch below: values 0 to 28 map to the listed handlers, and every other
     * value maps to DiscountActivity.
     */
    public final int action;
    /**
     * This is an untyped receiver, and its real type must match what the case for action casts to;
     * for example, action 9 needs a ShopListFragment.
     */
    public final Object target;

    /**
     * Takes target first and action second, and runs no check here, so a bad pairing is only found
     * when the view is clicked.
     */
    public CeaEvcClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Both fields are final, so copying them to locals gives the same result as reading the
        // fields directly.
        int action = this.action;
        Object target = this.target;
        // Each case calls exactly one handler and returns, so no case falls through into the next.
        switch (action) {
            case 0:
                CeaevcOptinActivity.onOptinClick((CeaevcOptinActivity) target, view);
                return;
            case 1:
                RuleCeaEvcActivity.onNavigationClick((RuleCeaEvcActivity) target, view);
                return;
            case 2:
                CeaPayDialog.onCloseButtonClick((CeaPayDialog) target, view);
                return;
            // Unlike its neighbours, case 3 takes a CeaPayBannerUiModel data object rather than a
            // view or screen, and the CeaPayBanner handler receives that model.
            case 3:
                CeaPayBanner.onBannerClick((CeaPayBannerUiModel) target, view);
                return;
            // Cases 4 to 8 cover the registration fragments, and each handler gets its own
            // fragment instance as target.
            case 4:
                CongratulationsFragment.onEnterButtonClick((CongratulationsFragment) target, view);
                return;
            case 5:
                NewPasswordFragment.onResetClick((NewPasswordFragment) target, view);
                return;
            case 6:
                ResetPasswordFragment.onContinueClick((ResetPasswordFragment) target, view);
                return;
            case 7:
                UserFormFragment.onFormClick((UserFormFragment) target, view);
                return;
            case 8:
                VerifyEmailFragment.onVerifyClick((VerifyEmailFragment) target, view);
                return;
            case 9:
                ShopListFragment.onShopClick((ShopListFragment) target, view);
                return;
            case 10:
                CustomProductBannerView.onBannerClick((CustomProductBannerView) target, view);
                return;
            case 11:
                BannerHeader.onHeaderClick((BannerHeader) target, view);
                return;
            case 12:
                ProductCardView.onCardClick((ProductCardView) target, view);
                return;
            // Cases 13 to 16 cover the celebration activities and their QR and dialog variants.
            // Each target must be an instance of the exact class cast in its own case, so the
            // action code and the object must be chosen together.
            case 13:
                CelebrationActivity.onCelebrationClick((CelebrationActivity) target, view);
                return;
            case 14:
                CelebrationQrActivity.onCelebrationClick((CelebrationQrActivity) target, view);
                return;
            case 15:
                CelebrationDialogActivity.onDialogClick((CelebrationDialogActivity) target, view);
                return;
            case 16:
                CelebrationQrDialogActivity.onDialogClick((CelebrationQrDialogActivity) target, view);
                return;
            case 17:
                QrMapListFragment.onMapClick((QrMapListFragment) target, view);
                return;
            case 18:
                QuizzStartFragment.onStartClick((QuizzStartFragment) target, view);
                return;
            // Cases 19 and 20 take a view holder nested inside its adapter as target, rather than
            // a screen.
            case 19:
                SingleTextSelectionAdapter.SingleTextSelectionViewHolder.onItemClick(
                        (SingleTextSelectionAdapter.SingleTextSelectionViewHolder) target, view);
                return;
            case 20:
                RattingAdapter.RattingViewHolder.onItemClick((RattingAdapter.RattingViewHolder) target, view);
                return;
            case 21:
                // Cases 21 and 22 share ToolbarExtensionKt, but 21 expects an AppCompatActivity
                // and 22 a Toolbar.
                ToolbarExtensionKt.onNavigationClick((AppCompatActivity) target, view);
                return;
            case 22:
                ToolbarExtensionKt.onToolbarNavigationClick((Toolbar) target, view);
                return;
            case 23:
                BarcodeInputActivity.onBarcodeClick((BarcodeInputActivity) target, view);
                return;
            // For case 24 the target is a CardBinder instance, not an activity or fragment.
            case 24:
                CardBinder.onCardClick((CardBinder) target, view);
                return;
            case 25:
                OrderDetailActivity.onOrderClick((OrderDetailActivity) target, view);
                return;
            case 26:
                NotificationsSettingsActivity.onSettingsClick((NotificationsSettingsActivity) target, view);
                return;
            case 27:
                CouponsActivity.onCouponsClick((CouponsActivity) target, view);
                return;
            case 28:
                CouponBottomSheetDialog.onCouponClick((CouponBottomSheetDialog) target, view);
                return;
            // Catches action 29 and any value outside 0 to 28, including negatives, so an
            // unexpected code still casts target to DiscountActivity.
            default:
                DiscountActivity.onDiscountClick((DiscountActivity) target, view);
                return;
        }
    }
}
