/*
 * Groups the layer contracts of the feature: the view model drives the view, and the interactor
 * and repository expose the same two network calls, so the interactor can forward to the
 * repository unchanged.
 */
package com.cysario.appcea.refactoring.feature.ceaevc.domain

import android.content.Intent
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.ParticipationData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinData
import com.cysario.appcea.refactoring.feature.ceaevc.data.model.SendOptinDataResponse
import io.reactivex.Observable
import org.koin.core.component.KoinComponent
import retrofit2.Response

interface CeaevcContract {

    /**
     * KoinComponent lets implementations pull dependencies with get or inject instead of taking
     * them through constructors.
     */
    interface IInteractor : KoinComponent {

        fun participation(cpf: String): Observable<Response<ParticipationData>>

        fun sendOptin(sendOptinData: SendOptinData): Observable<Response<SendOptinDataResponse>>
    }

    interface IViewModel {

        fun goOptinProgramFragment()

        fun sendOptin(sendOptinData: SendOptinData)

        /**
         * Receives the activity result values as they are. Data is nullable because a result may
         * carry no Intent.
         */
        fun activityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    interface IRepository : KoinComponent {

        fun participation(cpf: String): Observable<Response<ParticipationData>>

        fun sendOptin(sendOptinData: SendOptinData): Observable<Response<SendOptinDataResponse>>
    }


    interface IView : KoinComponent {

        fun goOptinProgramFragment()

        fun dealWithLinkType()

        fun sendOptin(sendOptinData: SendOptinData)

        fun systemErrorCeaevcOff()

        fun showSubscribedDialog()

        fun gotoGamification()
    }
}
