package com.cysario.appcea.refactoring.feature.card

import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse

/**
 * Declares the screen-side operations of the card feature: showing and closing a challenge,
 * setting up the header and views, tracking the screen view, loading a card list or card info,
 * showing errors, and hiding a shimmer with a delay and a callback. The interface only lists these
 * operations and sets no order in which they must be called.
 */
interface CardNavigator {
    fun showChallenge(challenge: ChallengeResponse)
    fun closeChallenge()
    fun onErrorValidateChallenge(error: String)

    fun setUpHeader()
    fun setViews()
    fun trackScreenView()

    fun loadCardList(cards: List<CardMapper>?)
    fun loadCardInfo(cardInfo: CardInfoResponse)

    fun onErrorWithMessage(message: String?)
    fun onError()

    fun hideShimmer(isShimmer: Boolean, delay: Long, result: () -> Unit)
}
