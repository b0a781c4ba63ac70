/*
 * Drives a product showcase screen: it loads products, subcategories and the wishlist, and adds or
 * removes a product from the wishlist, passing each result to the view. Each product, subcategory
 * or wishlist-edit request shows loading before it calls a controller, and each of its callbacks
 * hides it again; loadWishlist neither shows nor hides it. The two-argument wishlist methods store
 * the product in productSelected, and the one-argument overloads reuse it. CeaPay menu clicks go
 * to an injected use case.
 */
package com.cysario.appcea.ui.activity.showcase

import android.content.Context

import com.cysario.appcea.domian.controller.ProductController
import com.cysario.appcea.domian.controller.WishlistController
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.ProductSortData
import com.cysario.appcea.domian.model.ProductsViewModel
import com.cysario.appcea.domian.model.genericFilter.GenericFilterManager
import com.cysario.appcea.domian.model.wishlist.Wishlist
import com.cysario.appcea.refactoring.feature.ceapay.domain.CeaPayMenuClickUseCase
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayRedirect
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ShowcasePresenter(
    private val view: ShowcaseContract.View,
    private val ctx: Context
) : ShowcaseContract.Presenter, ServerCallback.BackListProducts, KoinComponent {

    /**
     * Set only by the two-argument add and remove methods. The one-argument overloads repeat the
     * action on it, and they do nothing while it is still null.
     */
    private var productSelected: ProductsViewModel? = null

    /**
     * Koin resolves this lazily on first access, so the use case only has to be available once
     * onCeaPayMenuClick first runs.
     */
    private val ceaPayMenuClickUseCase: CeaPayMenuClickUseCase by inject()

    var productController: ProductController = ProductController()
    var wishlistController: WishlistController = WishlistController(ctx)

    /**
     * Empty: no data is loaded here, whatever isOnResume holds, so loading happens only through
     * the load methods below.
     */
    override fun start(isOnResume: Boolean?) {

    }

    override fun addProductToWishlist(dismissListener: AskLoginOnSessionExpired.DismissListener) {
        productSelected?.let { product ->
            addProductToWishlist(product, dismissListener)
        }
    }

    override fun loadProducts(
        query: String?, filterManager: GenericFilterManager,
        orderBy: String
    ) {
        view.showLoading()
        // This presenter is the BackListProducts callback, so the result comes back through
        // onSuccess or onFailure further down, and both hide the loading shown above.
        productController.getProducts(ctx, query, filterManager, this, orderBy)
    }

    override fun loadSubcategories(categoryModel: CategoryViewModel) {
        view.showLoading()
        productController.getSubCategories(
            ctx, categoryModel,
            object : ServerCallback.BackSubcategoriesList {
                override fun onSuccess(subcategories: List<CategoryViewModel>) {
                    view.hideLoading()
                    view.loadSubcategoriesSuccess(subcategories)
                }

                override fun onFailure(result: String) {
                    view.hideLoading()
                    view.loadSubcategoriesFailure(result)
                }
            })
    }

    override fun loadWishlist() {
        // An expired session is reported to the view as loadWishlistSuccess(null), the same call
        // as for a successful load that returns no wishlist.
        wishlistController.getWishlist(
            object : OnSessionExpired {
                override fun invoke() {
                    view.loadWishlistSuccess(null)
                }
            },
            object : ServerCallback.BackWishlist {
                override fun onSuccess(wishlist: Wishlist?) {
                    view.loadWishlistSuccess(wishlist)
                }

                override fun onFailure(message: String?) {
                    view.loadWishlistFailure(message)
                }
            }, true
        )
    }

    /**
     * Suspending, so it must be called from a coroutine; the redirect decision is left entirely to
     * the use case.
     */
    override suspend fun onCeaPayMenuClick(): CeaPayRedirect {
        return ceaPayMenuClickUseCase.onMenuClick()
    }

    /**
     * The message may be null. The failure is reported before loading is hidden, the reverse of
     * the order used in the subcategory callbacks.
     */
    override fun onFailure(result: String?) {
        view.loadProductsFailure(result)
        view.hideLoading()
    }

    override fun onSuccess(
        result: MutableList<ProductsViewModel>,
        total: Int,
        sortables: MutableList<ProductSortData>
    ) {
        view.loadProductsSuccess(result, total, sortables)
        view.hideLoading()
    }

    override fun removeProductFromWishlist(dismissListener: AskLoginOnSessionExpired.DismissListener) {
        productSelected?.let { product ->
            removeProductFromWishlist(product, dismissListener)
        }
    }

    override fun addProductToWishlist(
        product: ProductsViewModel,
        dismissListener: AskLoginOnSessionExpired.DismissListener
    ) {
        // The product is stored before the request, so a later one-argument call targets it even
        // if this request fails.
        productSelected = product
        view.showLoading()
        wishlistController.addProduct(
            product, dismissListener,
            object : ServerCallback.BackWishlist {
                override fun onFailure(message: String?) {
                    view.hideLoading()
                    view.addProductToWishlistFailure(message)
                }

                override fun onSuccess(wishlist: Wishlist?) {
                    view.hideLoading()
                    // The view gets back the product that was passed in; the wishlist returned by
                    // the server is not used.
                    view.addProductToWishlistSuccess(product)
                }
            }
        )
    }

    override fun removeProductFromWishlist(
        product: ProductsViewModel,
        dismissListener: AskLoginOnSessionExpired.DismissListener
    ) {
        // As in the add method, this makes the one-argument overloads act on this product from now
        // on.
        productSelected = product
        view.showLoading()
        wishlistController.removeProduct(
            product,
            dismissListener,
            object : ServerCallback.BackWishlist {
                override fun onFailure(message: String) {
                    view.hideLoading()
                    view.removeProductFromWishlistFailure(message)
                }

                override fun onSuccess(wishlist: Wishlist?) {
                    view.hideLoading()
                    // On success only the fact of removal reaches the view; the product and the
                    // returned wishlist are not passed on.
                    view.removeProductFromWishlistSuccess()
                }
            }
        )
    }
}
