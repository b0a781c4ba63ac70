/*
 * Fetches the discount banner from the repository stream, stores the received menu as JSON with
 * Hawk, and then passes it to the caller's Response callbacks. The work is subscribed on
 * iOScheduler() and observed on mainScheduler(), and the onSubscribe and onTerminate hooks
 * surround the request. If discountBanner is null, no callback runs at all.
 */
package com.cysario.appcea.refactoring.feature.homeLandingPage.data

import com.google.gson.Gson
import com.cysario.appcea.domian.model.discount.DiscountMenu
import com.cysario.appcea.refactoring.feature.homeLandingPage.data.api.HomeContract
import com.orhanobut.hawk.Hawk

import ela.cea.app.common.BaseInteractor
import ela.cea.app.common.Response
import ela.cea.app.common.network.error.ErrorRequestType

class HomeInteractorImpl(val repository: HomeContract) : BaseInteractor(), HomeInteractor {

    override fun getDiscountBanner(response: Response<DiscountMenu>) {
        repository.discountBanner?.run {
            network.run {
                observeOn(mainScheduler())
                    ?.subscribeOn(iOScheduler())
                    ?.doOnSubscribe({ response.onSubscribe.invoke() })
                    ?.doOnTerminate({ response.onTerminate.invoke() })
                    ?.retryWithDelay(response)
                    ?.subscribe(
                        { data ->
                            data?.let {
                                // The key is the class's fully qualified name, so each new menu
                                // replaces the one stored before it.
                                Hawk.put(DiscountMenu::class.qualifiedName, Gson().toJson(it))

                                val responseJson = gson.toJson(it)
                                // The caller receives a new DiscountMenu parsed back from JSON,
                                // not the object that was received.
                                response.subscribe.invoke(gson.fromJson(responseJson, DiscountMenu::class.java))
                            } ?: run {
                                // A null payload is reported as an internal server error, but only
                                // if the caller set getCode.
                                response.getCode?.invoke(
                                    ErrorRequestType.INTERNAL_SERVER_ERROR.code,
                                    "Internal Server Error"
                                )
                                error("null")
                            }

                        },
                        {
                            // Stream errors are passed, together with the same Response, to
                            // identifyError.
                            identifyError(it, response)
                        }
                    )

            }
        }
    }
}
