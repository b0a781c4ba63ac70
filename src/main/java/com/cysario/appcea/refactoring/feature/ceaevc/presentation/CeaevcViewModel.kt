/*
 * Connects CeaevcOptinActivity, injected as view, to the opt-in network call. The activity asks
 * for the opt-in fragment or submits opt-in data, and the view model runs the request through
 * TrustNetwork with the activity's shimmer as the loading indicator. Every outcome calls back into
 * the activity. A successful response shows the subscribed dialog, while an error response, a
 * failure or a thrown exception shows the program-off alert and is reported through TrackingError.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.presentation

import android.app.Activity
import android.content.Intent

import com.google.gson.Gson
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinDataResponse
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcContract
import com.cysario.appcea.refactoring.feature.ceaevc.domain.CeaevcInteractor
import com.cysario.appcea.refactoring.platform.base.SimpleBaseViewModel
import com.cysario.appcea.refactoring.platform.network.TrustNetwork
import com.cysario.appcea.util.TrackingError
import com.orhanobut.hawk.Hawk

class CeaevcViewModel(
    private val trustNetwork: TrustNetwork,
    private val interactor: CeaevcInteractor,
    private val view: CeaevcOptinActivity
) : SimpleBaseViewModel(), CeaevcContract.IViewModel {

    override fun activityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            // Any OK result is forwarded as a back press, so the activity's back rules
            // (notification check, main screen, finish) decide what happens next.
            view.onBackPressed()
        }
    }

    override fun goOptinProgramFragment() {
        view.goOptinProgramFragment()
    }

    override fun sendOptin(sendOptinData: SendOptinData) {
        trustNetwork.run {
            syncLoading(view::syncShimmer)
                .throws {
                    TrackingError.send(it)
                    view.systemErrorCeaevcOff()
                }.requestResponse(
                    interactor.sendOptin(sendOptinData),
                    {
                        // The body is cached in Hawk as JSON under the response class name before
                        // the status check, so a non-successful response that carries a body is
                        // stored too.
                        it.body()?.let { sendOptin ->
                            Hawk.put(SendOptinDataResponse::class.qualifiedName, Gson().toJson(sendOptin))
                        }
                        if (it.isSuccessful) {
                            view.showSubscribedDialog()
                        } else {
                            view.systemErrorCeaevcOff()
                            TrackingError.send(it.toString())
                        }
                    },
                    {
                        // This is the request-failure path, as distinct from an error response. It
                        // shows the same program-off alert before reporting the failure.
                        view.systemErrorCeaevcOff()
                        TrackingError.send(it.toString())
                    }
                )
        }
    }

}
