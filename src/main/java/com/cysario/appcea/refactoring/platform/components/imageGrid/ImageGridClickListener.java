/*
 * Acts as one shared click listener for many unrelated screens. Each instance stores an integer
 * action code and two untyped references. onClick uses the code to pick one static handler, casts
 * target and item to the types that handler expects, and passes the clicked view last. The code
 * therefore decides both which handler runs and what the two references must hold, and the
 * constructor checks neither. Codes 0 to 28 each have their own branch, and every other value
 * reaches the filter department handler.
 */
package com.cysario.appcea.refactoring.platform.components.imageGrid;

import android.app.AlertDialog;
import android.view.View;

import br.com.pelnenia.core.remoteConfig.model.FreeShippingInfo;

import com.cysario.appcea.databinding.FragmentStepYesNoBinding;
import com.cysario.appcea.domian.model.cart.CartItemDeliveryOptionsViewModel;
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel;
import com.cysario.appcea.domian.model.filter.FilterViewModelChild;
import com.cysario.appcea.feature.paymentInfos.domain.model.PaymentMethodsModel;
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper;
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardView;
import com.cysario.appcea.refactoring.platform.components.squaresGrid.CustomSquaresGridAdapter;
import com.cysario.appcea.refactoring.platform.extension.Action;
import com.cysario.appcea.refactoring.platform.extension.GamificationExtensionsKt;
import com.cysario.appcea.restruct.ui.qrcode.steps.info.action.StepQrInfoActionFragment;
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters.MultiBrandSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters.SingleBrandSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters.MultipleTextSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.dropdown.adapter.DropDownSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters.MultiImagesSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters.SingleImagesSelectionAdapter;
import com.cysario.appcea.restruct.ui.quizz.steps.yesno.StepYesNoFragment;
import com.cysario.appcea.ui.activity.CAActivityKt;
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity;
import com.cysario.appcea.ui.activity.Orders.OrderDetailActivity;
import com.cysario.appcea.ui.activity.checkout.pix.CheckoutPixErrorDialog;
import com.cysario.appcea.ui.activity.gamification.mission.data.model.QuestionButton;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter.BodyPartsAdapter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.genericmission.adapter.ProductAdapter;
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.StartGameFragment;
import com.cysario.appcea.ui.activity.gamification.tinder.conclusion.ConclusionLooksSelectionFragment;
import com.cysario.appcea.ui.activity.pdp.PdpActivity;
import com.cysario.appcea.ui.activity.pdp.adapter.PdpMinhaCeaPromoterAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.ColorUiModel;
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpColorItemAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.PdpSizeItemAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.dimension.SizeUiModel;
import com.cysario.appcea.ui.activity.pdp.adapter.highlighttag.HighlightTagUiModel;
import com.cysario.appcea.ui.activity.pdp.adapter.highlighttag.PdpHighlightTagAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.price.PdpPriceAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.returnproduct.PdpReturnAdapter;
import com.cysario.appcea.ui.activity.pdp.adapter.returnproduct.PdpReturnUiModel;
import com.cysario.appcea.ui.adapter.cart.CartItemDeliveryOptionAdapter;
import com.cysario.appcea.ui.adapter.checkout.CheckoutDeliveryOptionsAdapter;
import com.cysario.appcea.ui.adapter.filter.FilterChildDepartmentAdapter;
import com.cysario.appcea.ui.view.CAButton;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ImageGridClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it never changes after construction, so a given listener
     * always runs the same handler.
     */
    public final int action;
    /**
     * Usually the adapter, fragment, activity or dialog that owns the handler, but it depends on
     * action: in cases 27 to 29 it holds a view model, and in case 1 a Function1 callback.
     */
    public final Object target;
    /**
     * Second argument for the handler, typed Object so that one field can carry a banner, list,
     * string, binding, view holder or ui model depending on action.
     */
    public final Object item;

    /**
     * Takes the references in target, item order, then the code; since the casts run only inside
     * onClick, a caller that pairs code 14 with a non-String item builds fine but throws
     * ClassCastException on the first click.
     */
    public ImageGridClickListener(Object target, Object item, int action) {
        this.action = action;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // Every branch casts before calling, so a mismatch between action and the stored types
        // shows up here rather than at construction. Example: new ImageGridClickListener(adapter,
        // banner, 2) reaches handleBannerClick with the adapter cast to CustomSquaresGridAdapter
        // and the banner cast to BannerMapper.
        switch (action) {
            case 0:
                CustomImageGridAdapter.dispatchItemClick((CustomImageGridAdapter) target, (BannerMapper) item, v);
                break;
            case 1:
                // Unlike most branches, target is the callback and item is the card view it
                // belongs to.
                ProductCardView.onFavoriteClick((Function1) target, (ProductCardView) item, v);
                break;
            case 2:
                CustomSquaresGridAdapter.handleBannerClick((CustomSquaresGridAdapter) target, (BannerMapper) item, v);
                break;
            case 3:
                GamificationExtensionsKt.onQuestionButtonClick((Action) target, (QuestionButton) item, v);
                break;
            case 4:
                // The item is cast only to List, with no element type, so the handler decides what
                // the elements are.
                StepQrInfoActionFragment.openFullScreenImages((StepQrInfoActionFragment) target, (List) item, v);
                break;
            case 5:
                // Cases 5 to 10 share one shape: target is a quiz step view holder and item is its
                // adapter, the reverse of the adapter-first order used from case 16 on.
                MultiBrandSelectionAdapter.MultiImagesSelectionViewHolder.handleContainerClick((MultiBrandSelectionAdapter.MultiImagesSelectionViewHolder) target, (MultiBrandSelectionAdapter) item, v);
                break;
            case 6:
                SingleBrandSelectionAdapter.SingleImageSelectionViewHolder.onContainerClick((SingleBrandSelectionAdapter.SingleImageSelectionViewHolder) target, (SingleBrandSelectionAdapter) item, v);
                break;
            case 7:
                MultipleTextSelectionAdapter.MultipleTextSelectionViewHolder.onContainerClick((MultipleTextSelectionAdapter.MultipleTextSelectionViewHolder) target, (MultipleTextSelectionAdapter) item, v);
                break;
            case 8:
                DropDownSelectionAdapter.DropDownViewHolder.handleItemClick((DropDownSelectionAdapter.DropDownViewHolder) target, (DropDownSelectionAdapter) item, v);
                break;
            case 9:
                MultiImagesSelectionAdapter.MultiImagesSelectionViewHolder.onContainerClick((MultiImagesSelectionAdapter.MultiImagesSelectionViewHolder) target, (MultiImagesSelectionAdapter) item, v);
                break;
            case 10:
                SingleImagesSelectionAdapter.SingleImageSelectionViewHolder.onContainerClick((SingleImagesSelectionAdapter.SingleImageSelectionViewHolder) target, (SingleImagesSelectionAdapter) item, v);
                break;
            case 11:
                // Item is the step's view binding, passed alongside the fragment.
                StepYesNoFragment.onNextClick((StepYesNoFragment) target, (FragmentStepYesNoBinding) item, v);
                break;
            case 12:
                // Cases 12 and 20 put the AlertDialog in target and the host object in item, so
                // the handler receives the dialog first.
                CAActivityKt.dismissDialogAndOpenCart((AlertDialog) target, (CAActivityKt) item, v);
                break;
            case 13:
                CartActivity.onFreeShippingTermsClick((CartActivity) target, (FreeShippingInfo) item, v);
                break;
            case 14:
                // A null item passes the String cast and reaches the handler as null.
                OrderDetailActivity.openDepartmentShowcase((OrderDetailActivity) target, (String) item, v);
                break;
            case 15:
                CheckoutPixErrorDialog.onConfirmButtonClick((CheckoutPixErrorDialog) target, (CAButton) item, v);
                break;
            case 16:
                BodyPartsAdapter.ViewHolder.handleClick((BodyPartsAdapter) target, (BodyPartsAdapter.ViewHolder) item, v);
                break;
            case 17:
                ProductAdapter.ProductViewHolder.handleClick((ProductAdapter) target, (ProductAdapter.ProductViewHolder) item, v);
                break;
            case 18:
                // Item is forwarded as a plain Object without a cast, so this branch cannot fail
                // on the item's type.
                StartGameFragment.openMissionManager((StartGameFragment) target, item, v);
                break;
            case 19:
                ConclusionLooksSelectionFragment.LooksAdapter.onLookHeartClick((ConclusionLooksSelectionFragment.LooksAdapter) target, (ConclusionLooksSelectionFragment.LooksAdapter.ViewHolder) item, v);
                break;
            case 20:
                PdpActivity.showAddedToCartEndShoppingClick((AlertDialog) target, (PdpActivity) item, v);
                break;
            case 21:
                PdpMinhaCeaPromoterAdapter.ViewHolder.onStartChatClicked((PdpMinhaCeaPromoterAdapter) target, (PdpMinhaCeaPromoterAdapter.ViewHolder) item, v);
                break;
            case 22:
                // Cases 22 to 26 pass a product detail adapter as target and the ui model of the
                // tapped entry as item.
                PdpColorItemAdapter.ViewHolder.onItemClick((PdpColorItemAdapter) target, (ColorUiModel.ColorItem) item, v);
                break;
            case 23:
                PdpSizeItemAdapter.ViewHolder.onSizeItemClick((PdpSizeItemAdapter) target, (SizeUiModel.SizeItem) item, v);
                break;
            case 24:
                PdpHighlightTagAdapter.ViewHolder.handleLinkClick((PdpHighlightTagAdapter) target, (HighlightTagUiModel) item, v);
                break;
            case 25:
                PdpPriceAdapter.ViewHolder.onKnowMoreClick((PdpPriceAdapter) target, (PaymentMethodsModel) item, v);
                break;
            case 26:
                PdpReturnAdapter.ViewHolder.onRootClick((PdpReturnAdapter) target, (PdpReturnUiModel) item, v);
                break;
            case 27:
                // Cases 27 and 28, like the default, put the view model in target and the adapter
                // in item, reversing the usual order.
                CartItemDeliveryOptionAdapter.ItemVH.onItemClick((CartItemDeliveryOptionsViewModel) target, (CartItemDeliveryOptionAdapter) item, v);
                break;
            case 28:
                CheckoutDeliveryOptionsAdapter.ItemVH.onScheduleClick((CheckoutDeliverySlaViewModel) target, (CheckoutDeliveryOptionsAdapter) item, v);
                break;
            // Reached by any code outside 0 to 28, negatives included, so listeners built with
            // code 29 or 100 both end up in the filter department handler.
            default:
                FilterChildDepartmentAdapter.onDepartmentClick((FilterViewModelChild) target, (FilterChildDepartmentAdapter) item, v);
                break;
        }
    }
}
