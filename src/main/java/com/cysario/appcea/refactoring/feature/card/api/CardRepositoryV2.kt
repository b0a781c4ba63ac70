/*
 * Connects the card data contract to the suspend Retrofit service. Each method passes its argument
 * straight to the matching CardServiceV2 call inside SafeRequest's apiRequest and returns the
 * DataResult that apiRequest builds from it. The class keeps no state beyond the injected service,
 * so its calls need no particular order.
 */
package com.cysario.appcea.refactoring.feature.card.api

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.utils.SafeRequest
import com.cysario.appcea.refactoring.feature.card.data.CardServiceDataContract
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonthsResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse

class CardRepositoryV2(
    private val service: CardServiceV2
) : SafeRequest(), CardServiceDataContract {

    override suspend fun getCard(document: CardCpf): DataResult<CardListMapper> {
        return apiRequest { service.getCard(document) }
    }

    /**
     * Sends the same CardMonthId body type that getStatementsMonths uses.
     */
    override suspend fun getCardInfo(cardId: CardMonthId): DataResult<CardInfoResponse> {
        return apiRequest { service.getCardInfo(cardId) }
    }

    override suspend fun getChallenge(): DataResult<ChallengeResponse> {
        return apiRequest { service.getChallenge() }
    }

    /**
     * This method is not part of the contract, so callers need this concrete type. The service
     * takes its arguments in the other order: the challenge type first, as a header, then the
     * answer.
     */
    suspend fun validateChallenge(answer: Answer, type: String): DataResult<Unit> {
        return apiRequest { service.validateChallenge(type, answer) }
    }

    override suspend fun getStatements(cardIds: CardStatementId): DataResult<List<CardStatements>> {
        return apiRequest { service.getStatements(cardIds) }
    }

    override suspend fun getStatementsMonths(cardId: CardMonthId): DataResult<CardStatementMonthsResponse> {
        return apiRequest { service.getStatementsMonths(cardId) }
    }

}
