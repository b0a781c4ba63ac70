/*
 * Sends each entry point either to an Eitri app or to the native screen, checking a feature flag
 * on EitriService at each call. startOrders opens the account Eitri app or the orders activity.
 * startWishList first exposes a bridge handler for the Eitri wishlist, then runs the favorites
 * app, or otherwise opens WishlistActivity.
 */
package com.cysario.appcea.eitri.migration

import android.content.Context
import android.content.Intent
import br.com.pelnenia.core.session.firebase.helper.EitriFeatureRoute
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCase
import com.cysario.appcea.ui.activity.wishlist.WishlistActivity
import org.koin.core.component.KoinComponent
import tech.pritafen.eitri.android.publicModels.RunInput

class MigrationAssistant internal constructor(
    private val eitriService: EitriService,
    private val ordersRouter: OrdersRouter,
    private val wishlistUseCase: WishlistUseCase
) : KoinComponent {

    /**
     * Read again on every access, so a flag change applies to the next startWishList call.
     */
    val isEitriWishListEnabled
        get() = eitriService.isFeatureEnabled(EitriFeatureRoute.EITRI_WISHLIST)

    fun startOrders(ctx: Context, backToHome: Boolean = false) {
        if (eitriService.isFeatureEnabled(EitriFeatureRoute.EITRI_ACCOUNT)) {
            eitriService.runOnTop(
                RunInput(
                    context = ctx,
                    slug = "cea-minha-conta"
                )
            )
        } else {
            // backToHome only affects this native route; the Eitri branch ignores it.
            ctx.startActivity(ordersRouter.getIntentToOrders(ctx, backToHome))
        }
    }

    fun startWishList(ctx: Context, updateRemovedProducts: ((productIds: ArrayList<String>) -> Unit)? = null) {
        // The handler is registered on each call and captures this call's callback.
        if (isEitriWishListEnabled) {
            // Called by the Eitri wishlist with the ids of the products removed there
            eitriService.mainEitriMachine.bridge.exposeMethod(
                "wishlist",
                "updateRemovedProducts"
            ) { params ->
                val productIds = params.data.getJSONArray("productIds") ?: return@exposeMethod null
                // Every id is kept as given, but only numeric ones reach updateProduct:
                // ["12","abc"] yields both ids and a single update for 12.
                val ids: ArrayList<String> = ArrayList<String>()
                for (i in 0..< productIds.length()) {
                    ids.add(productIds.getString(i))
                    val productIdStr = productIds.getString(i)
                    val productId = productIdStr.toIntOrNull()

                    productId?.let {
                        wishlistUseCase.updateProduct(it)
                    }
                }

                // Runs once, after all ids are handled; with no callback it does nothing.
                updateRemovedProducts?.invoke(ids)
            }

            eitriService.runOnTop(
                RunInput(
                    context = ctx,
                    slug = "cea-favoritos"
                )
            )
        } else {
            ctx.startActivity(Intent(ctx, WishlistActivity::class.java))
        }
    }
}
