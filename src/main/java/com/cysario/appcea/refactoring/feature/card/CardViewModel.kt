/*
 * Drives the card screen through a CardNavigator, calling it for screen setup and for card-detail
 * and challenge results. Those results come from CardInteractor through Response callbacks. Every
 * navigator call uses ?., so nothing happens when no navigator is attached. init sets up the
 * screen in a fixed order: tracking first, then the header, then the views.
 */
package com.cysario.appcea.refactoring.feature.card

import com.cysario.appcea.refactoring.feature.card.api.CardId
import com.cysario.appcea.refactoring.feature.card.data.CardInteractor
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import ela.cea.app.common.Response
import ela.cea.app.common.base.BaseViewModel

class CardViewModel(
    val interactor: CardInteractor
) : BaseViewModel<CardNavigator>() {

    fun init() {
        navigator?.trackScreenView()
        navigator?.setUpHeader()
        navigator?.setViews()
    }

    fun getCardInfo(id: String) {
        // When the card-detail request terminates, the shimmer is hidden using
        // HEADER_SHOWING_ANIMATION_DURATION; a null response triggers neither loadCardInfo nor
        // onError.
        interactor.getCardDetail(
            id = CardId(id),
            response = Response(
                subscribe = { response: CardInfoResponse? ->
                    response?.let {
                        // The response counts as an error only when there are no invoices and both
                        // limits are null; for example, no invoices but a cardBuyLimit still leads
                        // to loadCardInfo.
                        if (it.invoices.isNullOrEmpty() && it.cardBuyLimit == null && it.withdrawalLimit == null) {
                            navigator?.onError()
                        } else {
                            navigator?.loadCardInfo(it)
                        }
                    }
                },
                onSubscribe = {},
                onTerminate = { navigator?.hideShimmer(true, HEADER_SHOWING_ANIMATION_DURATION, {}) },
                error = { navigator?.onError() }
            )
        )
    }

    fun getChallenge() {
        // A null challenge is ignored, and failures pass the throwable's message to the navigator,
        // which may be null.
        interactor.getChallenge(
            response = Response(
                subscribe = { response: ChallengeResponse? ->
                    response?.let { navigator?.showChallenge(it) }
                },
                onSubscribe = {},
                onTerminate = {},
                error = { t -> navigator?.onErrorWithMessage(t.message) }
            )
        )
    }

    companion object {
        /**
         * Passed to hideShimmer when the card-detail request terminates.
         */
        const val HEADER_SHOWING_ANIMATION_DURATION = 200L
    }
}
