/*
 * Declares the contract for the QR-code mission tutorial screen, splitting it into a View the
 * fragment implements, a Presenter driving paging and saving, and an Interactor and Repository
 * exposing the same two mission calls. The Presenter is the hub: it pushes UI changes through View
 * methods and fetches or saves missions through Flowable-returning data calls.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.maps.model.LatLng
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step.StepFragmentQRCode

import io.reactivex.Flowable

interface TutorialContractQrCode {

    /**
     * UI callbacks the Presenter invokes, covering page indicators, next/previous control state,
     * step fragment swaps, toolbar and tab bar visibility, loading, errors and the final
     * congratulation dialog.
     */
    interface View {
        fun createViewIndicator(isCurrent: Boolean)
        fun removeViewsOfLinearContainer()
        fun setupToolbar()
        fun releaseNext()
        fun blockNext()
        fun startFragment(frag: StepFragmentQRCode)
        fun _finish()
        fun checkControlOfMission(position: Int, size: Int)
        fun showGamificationDialog(data: MissionAux)
        fun showToolbar()
        fun showSaveMissionError()
        fun hideToolbar()
        fun hideTabbar()
        fun showTabbar()
        fun showLoad()
        fun hideLoad()
    }

    /**
     * Mission data operations for the Presenter; each result arrives asynchronously as a Flowable
     * of GamificationData.
     */
    interface Interactor {
        fun saveMission(saveDataObject: SaveDataObject?): Flowable<GamificationData>
        fun getSearchMissionDetail(idMission: Int): Flowable<GamificationData>
    }

    /**
     * Tutorial flow control: holds the mission data and current page, moves between pages, decides
     * indicator drawables and transition animations, and saves the result.
     */
    interface Presenter {
        fun setData(data: GamificationData, startPosition: Int)
        fun saveTutorial()
        fun setPosition(position: Int)
        fun renderer()
        fun goNext()
        fun goPrevious()
        fun goPage(page: Int)
        fun fullScreenMode(enable: Boolean)
        fun applyCurrentPosition()
        fun getIndicatorRes(isCurrent: Boolean): Int
        fun releaseNext()
        fun blockNext()
        fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity)
        fun getData(): GamificationData
        /**
         * The pair holds the enter and exit animation resources that the View passes to the
         * fragment transaction.
         */
        fun getTransition(): Pair<Int, Int>
        fun startTutorial()
        fun startWithoutTutorial()
        fun onDispose()
        /**
         * Receives the scanned QR code text together with optional storage and location values;
         * only the QR code result is non-null.
         */
        fun saveQrCodeResult(
            storage: String?,
            lastKnowLocation: LatLng?,
            qrcodeResult: String
        )

    }

    /**
     * Declares the same two signatures as Interactor, so an Interactor can forward calls to it
     * unchanged.
     */
    interface Repository {
        fun saveMission(saveDataObject: SaveDataObject?): Flowable<GamificationData>
        fun getSearchMissionDetail(idMission: Int): Flowable<GamificationData>
    }

}
