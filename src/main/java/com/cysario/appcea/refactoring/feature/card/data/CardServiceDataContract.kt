/*
 * Declares the suspending data-source calls for cards, statements and challenges, each wrapping
 * its result in DataResult. getCard, getCardInfo and getStatements may return null instead of a
 * DataResult, while getChallenge and getStatementsMonths always return one.
 */
package com.cysario.appcea.refactoring.feature.card.data

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.api.CardMonthId
import com.cysario.appcea.refactoring.feature.card.api.CardStatementId
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonthsResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse

interface CardServiceDataContract {
    suspend fun getCard(document: CardCpf): DataResult<CardListMapper>?
    suspend fun getChallenge(): DataResult<ChallengeResponse>
    /**
     * Takes a CardMonthId, the same id type as getStatementsMonths, not the CardId used by
     * CardInteractor.
     */
    suspend fun getCardInfo(cardId : CardMonthId) : DataResult<CardInfoResponse>?
    suspend fun getStatements(
        cardIds: CardStatementId
    ): DataResult<List<CardStatements>>?
    suspend fun getStatementsMonths(
        cardId: CardMonthId
    ): DataResult<CardStatementMonthsResponse>
}
