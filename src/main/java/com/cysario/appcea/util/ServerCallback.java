/*
 * Defines the callback contracts that asynchronous requests use to hand results back, as
 * interfaces nested in one holder interface. Failures travel one of two ways: the deprecated
 * Callback passes a plain text message, and CallbackAppError passes an AppError object. Most
 * result interfaces add a single success method on top of one of these, so an implementer writes a
 * success handler plus the inherited failure handler. A few interfaces, such as BackSizeCallback,
 * BackGiftCartCallback and BackFile, extend neither and declare their own signatures.
 * BackMergedCart extends both and so needs both failure handlers.
 */
package com.cysario.appcea.util;

import android.graphics.Bitmap;

import br.com.pelnenia.appb2c.analytics.event.AppError;

import com.android.volley.VolleyError;
import com.cysario.appcea.domian.model.AddressViewModel;
import com.cysario.appcea.domian.model.CategoryViewModel;
import com.cysario.appcea.domian.model.CollectionViewModel;
import com.cysario.appcea.domian.model.DepartmentViewModel;
import com.cysario.appcea.domian.model.FreightViewModel;
import com.cysario.appcea.domian.model.GiftCartViewModel;
import com.cysario.appcea.domian.model.OrderGroupViewModel;
import com.cysario.appcea.domian.model.PaymentModel;
import com.cysario.appcea.domian.model.ProductSizeLookViewModel;
import com.cysario.appcea.domian.model.ProductSortData;
import com.cysario.appcea.domian.model.ProductsViewModel;
import com.cysario.appcea.domian.model.ResolvedAddress;
import com.cysario.appcea.domian.model.SelfCheckoutStoreViewModel;
import com.cysario.appcea.domian.model.SellerViewModel;
import com.cysario.appcea.domian.model.StoreViewModel;
import com.cysario.appcea.domian.model.UserViewModel;
import com.cysario.appcea.domian.model.cart.CartModel;
import com.cysario.appcea.domian.model.cart.CartTotalizersViewModel;
import com.cysario.appcea.domian.model.cart.MergedCartModel;
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel;
import com.cysario.appcea.domian.model.detail.ProductDetail;
import com.cysario.appcea.domian.model.genericFilter.GenericFilter;
import com.cysario.appcea.domian.model.loyalty.Loyalty;
import com.cysario.appcea.domian.model.pickup.PickupResult;
import com.cysario.appcea.domian.model.wishlist.Wishlist;
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity;

import java.io.File;
import java.util.List;

import javax.annotation.Nonnull;

import org.jetbrains.annotations.Nullable;

public interface ServerCallback {

    /**
     * Failure is reported only as text. Every interface extending this one inherits
     * onFailure(String), so one implementation serves any request typed with such an interface.
     */
    @Deprecated
    interface Callback {
        void onFailure(String errorMessage);
    }

    interface Back extends Callback {
        void onSuccess();
    }

    /**
     * The result is a boxed Boolean, so a caller is able to pass null as well as true or false.
     */
    interface BackBoolean extends CallbackAppError {
        void onSuccess(final Boolean success);
    }

    interface BackString extends CallbackAppError {
        void onSuccess(final String param);
    }

    interface BackUser extends Callback {
        void onSuccess(UserViewModel userViewModel);
    }

    interface BackDepartment extends Callback {
        void onSuccess(List<DepartmentViewModel> departmentViewModel);
    }

    interface BackCategory extends Callback {
        /**
         * A category lookup ends in one of two success calls: a list plus an ordering string, or
         * onSingleItem with one category. An implementer has to handle both.
         */
        void onSuccess(List<CategoryViewModel> categoryViewModel, String orderCategory);

        void onSingleItem(CategoryViewModel categoryViewModel);
    }

    interface BackAddress extends CallbackAppError {
        void onSuccess(AddressViewModel addressViewModel);
    }

    interface BackResolvedAddress extends CallbackAppError {
        void onSuccess(ResolvedAddress resolvedAddress);
    }

    interface BackListAddress extends Callback {
        void onSuccess(List<AddressViewModel> addressViewModel);
    }

    interface BackProductDetail extends Callback {
        void onSuccess(ProductDetail productDetails);
    }

    interface BackListProducts extends Callback {
        void onSuccess(List<ProductsViewModel> productsViewModel, int totalOfItems, List<ProductSortData> productSortDatas);
        /**
         * Redeclares the inherited onFailure with the same signature; the final parameter modifier
         * does not change the signature, so implementers gain no new obligation.
         */
        @Override
        void onFailure(final String errorMessage);
    }

    interface BackGenericFilter extends Callback {
        void onSuccess(List<GenericFilter> filters);
    }

    interface BackImage extends Callback {
        void onSuccess(Bitmap response);
    }

    interface BackListStore extends Callback {
        void onSuccess(List<StoreViewModel> storesViewModel);
    }

    interface BackListSelfCheckoutStore extends Callback {
        void onSuccess(List<SelfCheckoutStoreViewModel> stores);
    }

    interface BackListPickupSpeed extends Callback {
        void onSuccess(PickupResult pickupResult);
    }

    interface BackListCollection extends Callback {
        void onSuccess(List<CollectionViewModel> collectionsViewModel);
    }

    interface BackListString extends Callback {
        void onSuccess(List<String> searchPhrase);
    }

    interface BackListFreight extends Callback {
        /**
         * Hands back the parsed freight list together with the response text it came from.
         */
        void onSuccess(List<FreightViewModel> freightViewModels, String response);
    }

    interface BackCart extends CallbackAppError {
        /**
         * Both arguments are annotated nullable, so an implementation must cope with either being
         * null on success.
         */
        void onSuccess(@Nullable CartModel cartModel, @Nullable String response);
    }

    /**
     * Inherits onFailure(String) and onFailure(AppError) as two overloads, so an implementation
     * must provide both. With its success method that makes three abstract methods, so it cannot
     * be written as a lambda.
     */
    interface BackMergedCart extends Callback, CallbackAppError {
        void onSuccess(@Nullable MergedCartModel response);
    }

    interface BackTotalizersShipping extends CallbackAppError  {
        void onSuccess(CartTotalizersViewModel totalizersShippingViewModel);
    }

    interface BackPayment extends CallbackAppError {
        void onSuccess(PaymentModel paymentViewModel);
    }

    interface BackSubcategoriesList extends Callback {
        void onSuccess(List<CategoryViewModel> subcategories);
    }

    /**
     * Has no failure method; the only signal a caller gets is onResponse.
     */
    interface BackSizeCallback {
        void onResponse(ProductSizeLookViewModel productSizeLookViewModel);
    }

    interface ProductRecommendationCallback {
        /**
         * Declares only a failure method, passing the raw VolleyError and an int supplied by the
         * caller. As a single-method interface it can be a lambda.
         */
        void onFailure(VolleyError volleyError, int typeRequest);
    }

    interface BackWishlist extends Callback {
        void onSuccess(@Nullable Wishlist wishlist);
    }

    interface BackListOrder extends Callback{
        void onSuccess(List<OrderGroupViewModel> OrderGroupViewModelList);
    }

    interface BackSeller extends Callback{
        void onSuccess(SellerViewModel sellerViewModel);
    }

    interface BackCheckout extends CallbackAppError {
        void onSuccess(List<CheckoutItemViewModel> checkoutItemViewModels, @Nullable String response);
    }

    interface BackLoyaltyCallback extends Callback {
        /**
         * Success arrives through onResponse rather than onSuccess; failure comes through the
         * inherited onFailure(String).
         */
        void onResponse(Loyalty loyalty);
    }


    interface BackGiftCartCallback {
        /**
         * Has no failure method; the status code arrives beside the result, so the implementer
         * decides from it how to treat the response.
         */
        void onResponse(GiftCartViewModel giftCartViewModel, int statusCode);
    }

    interface BackFile {
        void onSuccess(File file);

        /**
         * Unlike the text and AppError styles, failure here receives the VolleyError itself.
         */
        void onFailure(VolleyError error);
    }

    interface CallbackAppError{
        /**
         * The parameter is annotated non-null, so implementations may read the error without a
         * null check.
         */
        void onFailure(@Nonnull AppError appError);
    }

    interface BackStatusPayment extends Callback {
        /**
         * The success type is a class nested inside an activity, so this contract depends on that
         * activity class.
         */
        void onSuccess(SelfCheckoutWaitingPaymentActivity.StatusPaymentEvent statusPaymentEvent);
    }

}
