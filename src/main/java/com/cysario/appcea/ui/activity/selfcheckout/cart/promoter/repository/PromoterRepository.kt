/*
 * Manages promoter (referral) codes for the checkout cart: it sets or removes a code on the
 * current order form, fetches promoter data and sends a promoter rating. Setting and removing need
 * an orderFormId from the session cart. On success they record or clear the attribution time in
 * SessionManager, then reload the cart, copy its promoter into the session and only then call the
 * Listener. Failures reach the Listener as AppError values, while the suspend getters log errors
 * and return null or false. dealWithResponse turns non-2xx responses into exceptions so that
 * runCatching treats them as failures.
 */
package com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository

import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import br.com.pelnenia.appb2c.data.repository.utils.SafeRequest
import br.com.pelnenia.core.util.DateUtil

import com.google.gson.Gson
import com.cysario.appcea.CeAApplication
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterRatingModel
import com.cysario.appcea.domian.usecase.minhacea.SavePromoterCodeUseCase
import com.cysario.appcea.refactoring.platform.network.data.ResponseError
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network.PromoterService
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network.PromoterServiceSensedia
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.network.ReferralSendRequest
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.fromJsonOrNull

import java.io.IOException

import retrofit2.HttpException
import retrofit2.Response

/**
 * api serves the order-form promoter endpoints and apiSensedia the promoter data and rating
 * endpoints; all session state is read and written through sessionManager.
 */
class PromoterRepository(
    private val api: PromoterService,
    private val apiSensedia: PromoterServiceSensedia,
    private val cartController: CartController,
    private val sessionManager: SessionManager,
    private val savePromoterCodeUseCase: SavePromoterCodeUseCase
) : SafeRequest() {

    /**
     * Any non-2xx response becomes an IOException carrying the message parsed from the error body.
     * An empty or non-JSON body gives a null exception message.
     */
    private fun <T> Response<T>.dealWithResponse() {
        if (!isSuccessful) {
            val error = Gson().fromJsonOrNull<ResponseError>(errorBody()?.string())

            throw IOException(error?.message)
        }
    }

    /**
     * Stores the current time in milliseconds as the moment the promoter code was attributed; it
     * is called after a code is set and after promoter data is fetched.
     */
    private fun registerPromoterCodeAttributionTime() {
        sessionManager.setPromoterCodeRegisterTime(DateUtil.getNowTimeInMillis())
    }

    /**
     * Syncs session promoter state from the server cart before notifying the listener, so code
     * running in onSuccess already sees the new promoter; a null cart is reported as a failure
     * with an empty error message.
     */
    private fun reloadCart(listener: Listener) {
        cartController.getResumeCart(CeAApplication.instance, object : ServerCallback.BackCart {
            override fun onSuccess(result: CartModel?, message: String?) {
                if (result != null) {
                    sessionManager.cart.promoter = result.promoter
                    // A cart promoter with a name is saved as the promoter code with false as the
                    // second argument; a null promoter or a null name runs the block below
                    // instead.
                    result.promoter?.name?.let { savePromoterCodeUseCase.fromCode(it, false) }
                        ?: kotlin.run {
                            // Clean promoter code since cart has no promoter set
                            sessionManager.clearPromoter()
                        }

                    listener.onSuccess(result)
                } else {
                    listener.onFailure("".createAppError(endpoint = "PromoterRepository.reloadCart()"))
                }
            }

            override fun onFailure(appError: AppError) {
                listener.onFailure(appError)
            }
        })
    }

    /**
     * Clears the stored attribution time; the shown code calls it only after a code is removed.
     */
    private fun resetPromoterCodeAttributionTime() {
        sessionManager.clearPromoterCodeRegisterTime()
    }

    /**
     * The listener gets one outcome: onSuccess through reloadCart, or onFailure when the cart, the
     * request or the reload fails.
     */
    suspend fun removePromoterCode(
        listener: Listener
    ) {
        val orderFormId = sessionManager.getCart()?.orderFormId

        if (orderFormId != null) {
            runCatching {
                api.removePromoterCoin(orderFormId = orderFormId)
                    .dealWithResponse()
            }.onSuccess {
                resetPromoterCodeAttributionTime()
                reloadCart(listener)

            }.onFailure { error ->
                Log.e(javaClass.name, "error on remove promoter code", error)

                // Only an HttpException fills the status code. The IOException from
                // dealWithResponse leaves it empty and carries the server's message, so a 400
                // response with message "X" gives errorCode "X" and httpStatusCode "". A null
                // message gives "".
                val httpStatusCode = if (error is HttpException) error.code().toString() else ""
                val errorCode = (error.localizedMessage ?: (error.message ?: ""))

                listener.onFailure(
                    errorCode.createAppError(
                        httpStatusCode,
                        "/b2c-ecommerce/api/v1/_checkout/_orderForm/{orderFormId}/_cart/_promoter"
                    )
                )
            }
        } else {
            listener.onFailure("".createAppError(endpoint = "PromoterRepository.removePromoterCode()"))
        }
    }

    /**
     * Uses the session's promoter code by default and returns null on any failure; a successful
     * fetch also resets the attribution time to now.
     */
    suspend fun requestPromoterData(promoter: String = sessionManager.promoter): MinhaCeAPromoterModel? {

        runCatching {
            apiSensedia.getPromoterData(promoter)

        }.onSuccess {
            // Register last attribution time
            registerPromoterCodeAttributionTime()

            // This is a non-local return from requestPromoterData, allowed because onSuccess is
            // inline; without it control would fall through to return null.
            return it

        }.onFailure { error ->
            Log.e(javaClass.name, "error requesting promoter data", error)
        }

        return null
    }

    /**
     * Errors are logged and not rethrown, so callers only learn of them through the false result.
     */
    suspend fun sendPromoterRating(ratingValue: Int, orderId: String): Boolean {
        // Prepare promoter rating model
        val promoterRating = MinhaCeAPromoterRatingModel(orderId, ratingValue)

        // Stays false unless sendPromoterRating returns a successful response.
        var success = false

        runCatching {
            apiSensedia.sendPromoterRating(promoterRating)
                .dealWithResponse()

        }.onSuccess {
            success = true
        }.onFailure { error ->
            Log.e(javaClass.name, "error on sending promoter rating", error)
        }

        return success
    }

    suspend fun setPromoterCode(
        code: String,
        listener: Listener
    ) {
        val orderFormId = sessionManager.getCart()?.orderFormId

        if (orderFormId != null) {
            runCatching {
                val sendRequest = ReferralSendRequest(code)

                api.setPromoterCoin(
                    orderFormId = orderFormId,
                    referralSendRequest = sendRequest
                ).dealWithResponse()
            }.onSuccess {
                // Register last attribution date
                registerPromoterCodeAttributionTime()

                // The reload pulls the promoter back from the server cart and saves it through
                // SavePromoterCodeUseCase, so session and server stay aligned.
                reloadCart(listener)

            }.onFailure { error ->
                Log.e(javaClass.name, "error on set promoter code", error)

                val httpStatusCode = if (error is HttpException) error.code().toString() else ""
                val errorCode = (error.localizedMessage ?: (error.message ?: ""))

                listener.onFailure(
                    errorCode.createAppError(
                        httpStatusCode,
                        "/b2c-ecommerce/api/v1/_checkout/_orderForm/{orderFormId}/_cart/_promoter"
                    )
                )
            }
        } else {
            listener.onFailure("".createAppError(endpoint = "PromoterRepository.setPromoterCode()"))
        }
    }

    sealed class MinhaCeAPromoterResponse {
        class Error(val exception: Throwable) : MinhaCeAPromoterResponse()
        /**
         * Success may hold null data, so callers must check data even on success.
         */
        class Success(val data: MinhaCeAPromoterModel?) : MinhaCeAPromoterResponse()
    }

    /**
     * Adds a cart-carrying onSuccess to the AppError failure callback that this class calls as
     * onFailure.
     */
    interface Listener : ServerCallback.CallbackAppError {
        fun onSuccess(cart: CartModel)
    }
}
