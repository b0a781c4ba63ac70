/*
 * Declares the coroutine card endpoints as relative paths, which Retrofit resolves against its
 * base URL. Every method returns a Response wrapper, so HTTP status and error bodies come back as
 * values rather than exceptions. CardRepositoryV2 wraps each call in apiRequest.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.CardStatementMonthsResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardStatements
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface CardServiceV2 {

    @POST("/b2c-cards/api/v2/get_cards")
    suspend fun getCard(@Body document: CardCpf): Response<CardListMapper>

    @POST("/b2c-cards/api/v1/card_info")
    suspend fun getCardInfo(@Body cardId: CardMonthId): Response<CardInfoResponse>

    @GET("/b2c-cards/api/v1/get_challenge")
    suspend fun getChallenge(): Response<ChallengeResponse>

    /**
     * The challenge type travels in the challengetype header and the answer goes in the JSON body.
     * Response<Unit> means only the status of the reply matters.
     */
    @POST("/b2c-cards/api/v1/validate_challenge")
    suspend fun validateChallenge(@Header("challengetype") headers: String, @Body answer: Answer): Response<Unit>

    @POST("/b2c-cards/api/v1/card_statement")
    suspend fun getStatements(@Body cardId: CardStatementId): Response<List<CardStatements>>

    @POST("/b2c-cards/api/v1/card_statement_months")
    suspend fun getStatementsMonths(@Body cardId: CardMonthId): Response<CardStatementMonthsResponse>

}
