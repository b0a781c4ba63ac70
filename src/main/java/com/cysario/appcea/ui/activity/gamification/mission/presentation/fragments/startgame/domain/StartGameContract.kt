/*
 * Defines the contracts of the start-game screen: a View the presenter drives, a Presenter started
 * with a mission id, and an Interactor and Repository that both return mission detail as a
 * Flowable. Data flows from Repository through Interactor to Presenter. The Presenter then calls
 * View methods to toggle loading, report an open error, bind data or start one of the mission,
 * quiz, QR code or tutorial flows.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.startgame.domain

import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.R
import com.cysario.appcea.data.model.response.QrcodeResponse
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SearchMissionDetail
import com.cysario.domain.entity.qrcode.QrCodeResult
import com.cysario.domain.entity.quizz.QuizzResult

import io.reactivex.Flowable

interface StartGameContract {

    interface View {
        fun showLoad()
        fun hideLoad()
        fun showOpenMissionError()
        fun startQrCode(qrData: QrCodeResult)
        fun requestQuizzData(idUrlImage: Long)
        fun startQuizz(data: QuizzResult, idUrlImage: Long)
        fun requestQrcodeData(idUrlImage: Long, saveDataObject: QrcodeResponse)
        /**
         * Takes Any, so an implementation has to check the runtime type before it can bind
         * anything from it.
         */
        fun bindView(gamificationData: Any)
        fun startQrCodeTutorial(data: GamificationData)
        fun startTinderMission(data: NewGamificationData)
        fun startTutorial()
        fun setGamificationData(data: GamificationData)
        fun startMgmMission(badge: GamificationData)
        fun showUpdateDialog(data: GamificationData)
    }

    interface Presenter {
        fun start(idMission: Int)
        fun onDispose()
        /**
         * Callers that leave out enter and exit get the slide-in-left and slide-out-right
         * animation pair.
         */
        fun replaceFragment(
            fragment: BaseFragment,
            activity: FragmentActivity,
            enter: Int = R.anim.g_slide_in_left,
            exit: Int = R.anim.g_slide_out_right
        )
    }

    interface Interactor {
        fun getSearchMissionDetail(idMission: Int): Flowable<SearchMissionDetail>
    }

    interface Repository {
        fun getSearchMissionDetail(idMission: Int): Flowable<SearchMissionDetail>
    }
}
