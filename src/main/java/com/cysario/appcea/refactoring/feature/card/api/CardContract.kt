/*
 * Declares the card operations: listing cards by document, getting card details by id, fetching a
 * challenge and validating an answer.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import io.reactivex.Completable
import io.reactivex.Observable

interface CardContract {

    /**
     * The three fetches return nullable Observables, while validateChallenge reports only
     * completion or error.
     */
    fun getCard(document: CardCpf): Observable<CardListMapper>?
    fun getCardInfo(id: CardId): Observable<CardInfoResponse>?
    fun getChallenge(): Observable<ChallengeResponse>?
    fun validateChallenge(answer: Answer, type: String): Completable


}
