/*
 * Implements CardInteractor by calling CardRepository streams and feeding their events into the
 * caller's Response callback. The three read methods share one pattern: work subscribes on the IO
 * scheduler, and results arrive on the main scheduler. onSubscribe and onTerminate bracket the
 * request, failures retry via retryWithDelay, and each non-null result is written to Hawk before
 * delivery. postChallenge follows the same shape without retry or caching. Errors from every
 * stream go to identifyError with the same callback.
 */
package com.cysario.appcea.refactoring.feature.card.data

import com.google.gson.Gson
import com.cysario.appcea.refactoring.feature.card.api.Answer
import com.cysario.appcea.refactoring.feature.card.api.CardCpf
import com.cysario.appcea.refactoring.feature.card.api.CardId
import com.cysario.appcea.refactoring.feature.card.api.CardRepository
import com.cysario.appcea.refactoring.feature.card.domain.CardInfoResponse
import com.cysario.appcea.refactoring.feature.card.domain.CardListMapper
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import com.orhanobut.hawk.Hawk
import ela.cea.app.common.BaseInteractor
import ela.cea.app.common.Response
import ela.cea.app.common.network.error.ErrorRequestType

class CardInteractorImpl(
    val repository: CardRepository
) : BaseInteractor(), CardInteractor{

    override fun getCardDetail(id: CardId, response: Response<CardInfoResponse>){
        // Inside network.apply, network is the receiver, so unqualified calls below are looked up
        // on it before the class itself. If getCardInfo returns null, the safe calls skip
        // subscribing and the callback never hears anything.
        network.apply {
            repository.getCardInfo(id)
                ?.observeOn(mainScheduler())
                ?.subscribeOn(iOScheduler())
                ?.doOnSubscribe { response.onSubscribe() }
                ?.doOnTerminate { response.onTerminate() }
                ?.retryWithDelay(response)
                ?.subscribe({
                    if (it != null) {
                        // Stores the result as JSON under the class's qualified name, so each new
                        // detail response overwrites the previous one. The result is then
                        // serialized and parsed back into a CardInfoResponse before delivery.
                        Hawk.put(CardInfoResponse::class.qualifiedName, Gson().toJson(it))
                        val json = gson.toJson(it)
                        val responseObj = gson.fromJson(json, CardInfoResponse::class.java)
                        response.subscribe(responseObj)
                    } else {
                        response.getCode?.invoke(
                            ErrorRequestType.INTERNAL_SERVER_ERROR.code,
                            "Internal Server Error"
                        )
                        // error throws IllegalStateException, and RxJava's lambda subscriber
                        // routes a throw from the success consumer to the error consumer, so
                        // identifyError also runs after the code above.
                        error("null")
                    }
                }, {
                    identifyError(it, response)
                })
        }
    }

    override fun getCards(document: CardCpf, response: Response<CardListMapper>) {
        network.apply {

            repository.getCard(document)
                ?.observeOn(mainScheduler())
                ?.subscribeOn(iOScheduler())
                ?.doOnSubscribe { response.onSubscribe() }
                ?.doOnTerminate { response.onTerminate() }
                ?.retryWithDelay(response)
                ?.subscribe({
                    if (it != null) {
						// Cached under CardListMapper's qualified name, replacing any earlier card
						// list.
						Hawk.put(CardListMapper::class.qualifiedName, Gson().toJson(it))
						val json = gson.toJson(it)
                        val responseObj = gson.fromJson(json, CardListMapper::class.java)
                        response.subscribe(responseObj)
                    } else {
                        response.getCode?.invoke(ErrorRequestType.INTERNAL_SERVER_ERROR.code, "Internal Server Error")
                        error("null")
                    }
                }, {
                    identifyError(it, response)
                })
        }
    }

    override fun getChallenge(response: Response<ChallengeResponse>) {
        network.apply {
            repository.getChallenge()
                ?.observeOn(mainScheduler())
                ?.subscribeOn(iOScheduler())
                ?.doOnSubscribe { response.onSubscribe() }
                ?.doOnTerminate { response.onTerminate() }
                ?.retryWithDelay(response)
                ?.subscribe({
                    if (it != null) {
						// Cached under ChallengeResponse's qualified name; the null branch below
						// reports an internal error code and then throws, as in getCardDetail.
						Hawk.put(ChallengeResponse::class.qualifiedName, Gson().toJson(it))
                        val json = gson.toJson(it)
                        val responseObj = gson.fromJson(json, ChallengeResponse::class.java)
                        response.subscribe(responseObj)
                    } else {
                        response.getCode?.invoke(ErrorRequestType.INTERNAL_SERVER_ERROR.code, "Internal Server Error")
                        error("null")
                    }
                }, {
                    identifyError(it, response)
                })
        }
    }

    override fun postChallenge(
        answer: Answer,
        type: String,
        response: Response<Unit>
    ) {
        network.apply {
            // validateChallenge is called without safe calls and without retryWithDelay, so a
            // failed answer is reported once through identifyError and nothing is cached.
            repository.validateChallenge(answer, type)
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { response.onSubscribe() }
                .doOnTerminate { response.onTerminate() }
                .subscribe({
                    // Success carries no body, so the callback receives Unit.
                    response.subscribe(Unit)
                }, {
                    identifyError(it, response)
                })
        }
    }

}
