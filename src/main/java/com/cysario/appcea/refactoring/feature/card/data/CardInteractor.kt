/*
 * Declares the card operations a caller can start: listing cards for a document, fetching and
 * answering a challenge, and loading one card's details. Each result is pushed to the given
 * Response callback instead of being returned.
 */
package com.cysario.appcea.refactoring.feature.card.data

import com.cysario.appcea.refactoring.feature.card.api.Answer
import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.api.CardId
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import ela.cea.app.common.Response

interface CardInteractor{

    fun getCards(document: CardCpf, response: Response<CardListMapper>)

    fun getChallenge(response: Response<ChallengeResponse>)

    fun postChallenge(answer: Answer, type: String, response: Response<Unit>)

    fun getCardDetail(id: CardId, response: Response<CardInfoResponse>)

}
