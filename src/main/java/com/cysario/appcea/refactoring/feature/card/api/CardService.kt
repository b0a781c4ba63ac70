/*
 * Declares the older RxJava form of the card endpoints, where each call returns an Observable
 * instead of suspending. The answer check returns a Completable instead. The annotations carry
 * absolute URLs, so Retrofit ignores any configured base URL.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import io.reactivex.Completable
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CardService {

    /**
     * The three fetch methods return a nullable Observable. validateChallenge returns a non-null
     * Completable and sends no challenge type header.
     */
    @POST("https://mobile.store.example/b2c-cards/api/v1/get_cards")
    fun getCard(@Body document: CardCpf): Observable<CardListMapper>?

    @POST("https://mobile.store.example/b2c-cards/api/v1/card_info")
    fun getCardInfo(@Body cardid: CardId): Observable<CardInfoResponse>?

    @GET("https://mobile.store.example/b2c-cards/api/v1/get_challenge")
    fun getChallenge(): Observable<ChallengeResponse>?

    @POST("https://mobile.store.example/b2c-cards/api/v1/validate_challenge")
    fun validateChallenge(@Body answer: Answer): Completable

}
