/*
 * Loads the checkout summary and lets the user switch a seller's delivery option, then shows the
 * resulting delivery list. Both operations show a loading indicator and call CheckoutController
 * asynchronously through a ServerCallback.BackCheckout. On success they take the first item whose
 * type is "delivery" and store its deliveries in listDelivery before handing them to the view.
 * Every callback path, success or failure, ends by hiding the loading indicator.
 */
package com.cysario.appcea.ui.activity.checkout.checkoutDelivery

import android.content.Context

import br.com.pelnenia.appb2c.analytics.event.AppError

import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.checkout.CheckoutController
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySlaViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliveryViewModel
import com.cysario.appcea.util.CAPresenter
import com.cysario.appcea.util.ServerCallback

class CheckoutDeliveryPresenter(val view: CheckoutDeliveryContract.View, val ctx: Context) :
    CAPresenter(), CheckoutDeliveryContract.Presenter {

    /**
     * Created together with the presenter and reassignable; both network calls go through it.
     */
    var controller: CheckoutController = CheckoutController()
    /**
     * Starts empty until the first successful response; the presenter only writes it and then
     * passes it to the view.
     */
    var listDelivery: List<CheckoutDeliveryViewModel> = arrayListOf()

    /**
     * Fetching starts as soon as the view reports creation, so the screen's first content comes
     * from loadDelivery.
     */
    override fun viewCreated() {
        loadDelivery()
    }

    override fun changeDelivery(seller: CheckoutDeliverySellerViewModel, sla: CheckoutDeliverySlaViewModel) {
        view.showLoading()
        // Only the chosen seller's items are sent with the new sla, which limits the change to
        // that seller.
        this.controller.changeDelivery(ctx, seller.items,
            sla, object : ServerCallback.BackCheckout {
                override fun onSuccess(checkoutItems: List<CheckoutItemViewModel>, message: String?) {
                    // Without an item of type "delivery" the unknown error is shown. Its deliveries
                    // replace listDelivery rather than being merged into it.
                    val deliveries = checkoutItems.find { it.type == "delivery" }?.deliveries
                    if (deliveries != null) {
                        listDelivery = deliveries
                        view.showListDelivery(listDelivery)
                        view.changeDeliverySuccess()
                    } else
                        view.error(ctx.getString(R.string.error_unknown))
                    view.hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    // On failure listDelivery keeps its previous value, so the list shown earlier
                    // is left untouched.
                    view.showErrorMessage(appError)
                    view.hideLoading()
                }
            })
    }

    override fun loadDelivery() {
        view.showLoading()
        this.controller.getCheckoutSummary(ctx, object : ServerCallback.BackCheckout {
            // Here checkoutItems is nullable, unlike in changeDelivery, which is why a safe call
            // comes before find.
            override fun onSuccess(checkoutItems: List<CheckoutItemViewModel>?, message: String?) {
                val deliveries = checkoutItems?.find { it.type == "delivery" }?.deliveries
                if (deliveries != null) {
                    // Same rule as in changeDelivery. A null response, or one without deliveries,
                    // shows the generic unknown error instead of the list.
                    listDelivery = deliveries
                    view.showListDelivery(listDelivery)
                } else
                    view.error(ctx.getString(R.string.error_unknown))
                view.hideLoading()
            }

            override fun onFailure(appError: AppError) {
                view.showErrorMessage(appError)
                view.hideLoading()
            }
        })

    }

}
