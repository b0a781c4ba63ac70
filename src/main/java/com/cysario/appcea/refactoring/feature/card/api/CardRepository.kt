/*
 * Implements CardContract by building a new Retrofit instance on every call and passing the
 * request to CardService. Each call reads the current session headers from the injected
 * SessionHeaders, turns them into OkHttp Headers and hands them to
 * Retrofit.httpClientAndInterceptor, so header changes apply on the next request. Results come
 * back as RxJava 2 types, and a request is sent only when the caller subscribes.
 */
package com.cysario.appcea.refactoring.feature.card.api

import com.cysario.appcea.Retrofit
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.refactoring.platform.network.addConverters
import com.cysario.appcea.refactoring.platform.network.retrofitBuilder
import io.reactivex.Completable
import io.reactivex.Observable
import okhttp3.Headers.Companion.toHeaders
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class CardRepository() : CardContract, KoinComponent {
    /**
     * Koin resolves this lazily on first use, so a SessionHeaders definition must be registered
     * before any method here is called.
     */
    val headers: SessionHeaders by inject()

    override fun getCard(document: CardCpf): Observable<CardListMapper>? {
        // The base URL, call adapter and converters are repeated in every method, so a change to
        // any of them must be made in all four.
        return retrofitBuilder("https://mobile.store.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
            .client(
                Retrofit.httpClientAndInterceptor(
                    headers.get().toMutableMap().toHeaders()
                )
            )
            .build()
            .create(CardService::class.java)
            .getCard(document)
    }

    override fun getCardInfo(id: CardId): Observable<CardInfoResponse>? {
        return retrofitBuilder("https://mobile.store.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
            .client(
                Retrofit.httpClientAndInterceptor(
                    headers.get().toMutableMap().toHeaders()
                )
            )
            .build()
            .create(CardService::class.java)
            .getCardInfo(id)
    }

    override fun getChallenge(): Observable<ChallengeResponse>? {
        return retrofitBuilder("https://mobile.store.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
            .client(
                Retrofit.httpClientAndInterceptor(
                    headers.get().toMutableMap().toHeaders()
                )
            )
            .build()
            .create(CardService::class.java)
            .getChallenge()
    }

    override fun validateChallenge(answer: Answer, type: String): Completable {
        // toMutableMap makes a copy, so adding the challenge type does not alter the map held by
        // SessionHeaders. A "challengetype" entry already present is overwritten.
        val customHeadersStandard = headers.get().toMutableMap()
        customHeadersStandard["challengetype"] = type
        return retrofitBuilder("https://mobile.store.example/").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverters()
            .client(
                Retrofit.httpClientAndInterceptor(
                    customHeadersStandard.toHeaders()
                )
            )
            .build()
            .create(CardService::class.java)
            .validateChallenge(answer)
    }

}
