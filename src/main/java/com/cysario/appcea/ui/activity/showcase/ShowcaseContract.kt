/*
 * Defines the view–presenter contract for the product showcase. The presenter loads products,
 * subcategories and the wishlist, and adds or removes wishlist items. Each of these operations has
 * a paired success and failure callback on the view.
 */
package com.cysario.appcea.ui.activity.showcase

import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.ProductSortData
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.util.CAContract
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

interface ShowcaseContract {

    /**
     * Failure callbacks take a message that may be null, so implementations must handle a missing
     * text.
     */
    interface View {
        fun showLoading()
        fun hideLoading()
        /**
         * total arrives separately from result, so it need not equal result's size; sortables
         * carries the available sort options.
         */
        fun loadProductsSuccess(
            result: List<ProductsViewModel>,
            total: Int,
            sortables : List<ProductSortData>
        )

        fun loadProductsFailure(result: String?)
        fun loadWishlistSuccess(result: Wishlist?)
        fun loadWishlistFailure(result: String?)
        fun addProductToWishlistSuccess(productDetail: ProductsViewModel)
        fun addProductToWishlistFailure(message: String?)
        fun removeProductFromWishlistSuccess()
        fun removeProductFromWishlistFailure(message: String?)
        fun loadSubcategoriesSuccess(subcategories: List<CategoryViewModel>)
        fun loadSubcategoriesFailure(result: String?)
    }

    /**
     * Extends the shared CAContract.Presenter, so its base lifecycle members apply too.
     */
    interface Presenter : CAContract.Presenter {
        fun loadProducts(query: String?, filterManager: GenericFilterManager, orderBy: String)
        fun loadSubcategories(categoryModel: CategoryViewModel)
        /**
         * Every wishlist change takes a DismissListener for the session-expired login prompt.
         * AddToWishlistDismissListener and RemoveFromWishlistDismissListener restore the toggle's
         * selection when that prompt is dismissed.
         */
        fun addProductToWishlist(dismissListener: AskLoginOnSessionExpired.DismissListener)
        fun addProductToWishlist(product: ProductsViewModel, dismissListener: AskLoginOnSessionExpired.DismissListener)
        fun removeProductFromWishlist(dismissListener: AskLoginOnSessionExpired.DismissListener)
        fun removeProductFromWishlist(product: ProductsViewModel, dismissListener: AskLoginOnSessionExpired.DismissListener)
        fun loadWishlist()
        /**
         * Suspending; clickButtonThree passes the returned redirect to ceaPayUtils.ceaPayRedirect.
         */
        suspend fun onCeaPayMenuClick(): CeaPayRedirect
    }
}
