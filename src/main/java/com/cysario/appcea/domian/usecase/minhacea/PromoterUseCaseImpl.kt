/*
 * Provides promoter operations on top of a repository and session state. Cached reads refresh when
 * the session holds no data, or holds data for another code, and then register that code with the
 * repository. Otherwise they check expiry and a pending newly saved code. Listener-based
 * repository calls are turned into a Boolean result or passed on to a caller callback.
 */
package com.cysario.appcea.domian.usecase.minhacea

import br.com.pelnenia.appb2c.analytics.event.AppError
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.domain.HasPromoterSessionExpired
import com.cysario.appcea.ui.activity.selfcheckout.cart.promoter.repository.PromoterRepository
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class PromoterUseCaseImpl(
    private val repository: PromoterRepository,
    private val session: SessionManager,
    private val validatePromoterCodeUseCase: ValidatePromoterCodeUseCase,
    private val hasPromoterSessionExpired: HasPromoterSessionExpired,
) : PromoterUseCase {

    /**
     * Suspends until the listener answers, resuming with true on success and false on failure; the
     * cart is discarded.
     */
    private suspend fun setNewPromoter(promoterCode: String) = suspendCoroutine { continuation ->
        runBlocking(Dispatchers.IO) {
            repository.setPromoterCode(promoterCode,
                object : PromoterRepository.Listener {
                    override fun onFailure(appError: AppError) {
                        continuation.resume(false)
                    }

                    override fun onSuccess(cart: CartModel) {
                        continuation.resume(true)
                    }
                })
        }
    }

    override suspend fun getCachedPromoterData(): MinhaCeAPromoterModel? {
        return when {
            // Refresh path, taken when nothing is stored or the stored data is for another code; a
            // null session code yields null.
            session.promoterData == null || session.promoterData.promoter.code != session.promoter -> {
                session.promoter?.let { promoterCode ->
                    if (!promoterCode.isNullOrEmpty() && validatePromoterCodeUseCase(promoterCode)) {
                        // Stored in the session even when null; the null case is cleared below.
                        val promoterData = repository.requestPromoterData()
                        session.promoterData = promoterData

                        if (promoterData != null) {
                            // Registration happens only once data was found; if it fails, the
                            // session data is wiped and an exception is thrown.
                            if(!setNewPromoter(session.promoter)) {
                                session.clearPromoterData()
                                throw Exception("Fail to set new promoter")
                            }

                            promoterData
                        } else {
                            session.clearPromoterData()
                            Log.e(PromoterUseCaseImpl::class.java.name, "Promoter not found")
                            throw Exception("Promoter not found")
                        }
                    } else {
                        null
                    }
                }
            }
            else -> {
                // Captured before expiry handling, since unbind may clear the session data.
                val promoterCode = session.promoter
                val promoterData = session.promoterData
                val sessionExpired = hasPromoterSessionExpired()
                if (sessionExpired) {
                    // Unbound with a no-op callback, so removal errors are ignored here.
                    unbind { _,_ -> }
                }

                val newPromoterCodeSaved = session.newPromoterCodeSaved
                // A pending saved code is re-registered without checking the result, and the
                // captured data is written back, so it is returned even after expiry.
                if(newPromoterCodeSaved) {
                    setNewPromoter(promoterCode)
                    session.newPromoterCodeSaved = false
                    session.promoterData = promoterData
                }

                // Example: an expired session with no pending code gives null; an unexpired
                // session gives the session data.
                if (!sessionExpired || newPromoterCodeSaved) session.promoterData else null
            }
        }
    }

    override suspend fun getPromoterData(promoter: String): MinhaCeAPromoterModel? {
        return when {
            // Invalid codes and expired sessions return null before any repository request.
            !validatePromoterCodeUseCase(promoter) -> {
                null
            }

            hasPromoterSessionExpired() -> {
                null
            }
            else -> repository.requestPromoterData(promoter)
        }
    }

    override suspend fun sendRating(ratingValue: Int, orderId:String): Boolean? {
        return withContext(Dispatchers.IO) {
            repository.sendPromoterRating(ratingValue, orderId)
        }
    }

    override suspend fun unbind(status:(String?, CartModel?) -> Unit) {
        withContext(Dispatchers.IO) {
            repository.removePromoterCode(object : PromoterRepository.Listener {
                override fun onFailure(appError: AppError) {
                    // An empty description is treated like success without a cart: session data is
                    // cleared and both callback arguments are null; otherwise session data is
                    // kept.
                    if (appError.description.isEmpty()) {
                        session.clearPromoterData()
                        status(null, null)
                    } else {
                        status(appError.description, null)
                        Log.e(javaClass.name, "error on remove promoter code")
                    }
                }

                override fun onSuccess(cart: CartModel) {
                    session.clearPromoterData()
                    status(null, cart)
                }
            })
        }
    }
}
