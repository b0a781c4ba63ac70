/*
 * Defines the four roles of the mission manager screen as nested interfaces, so each
 * implementation depends on the others only through these types. The View takes UI commands:
 * loading, enabling or blocking the next step, errors, the success dialog and toolbar or tab bar
 * visibility. The Presenter takes step navigation, position and save requests. The Repository and
 * Interactor return RxJava Flowables. Every Interactor method has a Repository method with the
 * same name and parameters, while the Repository also declares calls the Interactor lacks, such as
 * profile, session, opt-in, QR code and raw URL calls.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.cysario.appcea.domian.model.gamification.SessionModel
import com.cysario.appcea.domian.model.gamification.SessionResponse
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Childrens
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationResponse
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GenericSaveValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.NewGamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.QrCodeValue
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveDataObject
import com.cysario.appcea.ui.activity.gamification.mission.data.model.SaveImageId
import com.cysario.appcea.ui.activity.gamification.mission.data.model.TinderData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData

import io.reactivex.Flowable

import kotlin.Pair

interface MissionManagerContract {

    interface View {

        /**
         * currentTabMax defaults to 0, so callers may pass only the current tab and the result
         * size.
         */
        fun checkControlOfMission(currentTab : Int, sizeResult : Int, currentTabMax:Int = 0)
        fun startFragment(fragment: Fragment)
        fun createViewIndicator(clear : Boolean)
        fun removeViewsOfLinearContainer()
        fun showLoad()
        fun hideLoad()
        fun releaseNext()
        fun blockNext()
        fun showMsgError(msg: String?)
        fun showSuccessDialog(data: GamificationData)
        fun setupToolbar()
        fun hideToolbar()
        fun hideTabbar()
    }

    interface Presenter {
        fun onDispose()
        fun goNext()
        fun goPrevious()
        /**
         * The argument is typed Any, so an implementation has to check the runtime type of what it
         * receives before using it.
         */
        fun start(data: Any)
        fun getIndicatorRes(logged: Boolean): Int
        fun applyCurrentPosition()
        fun setPosition(position: Int)
        /**
         * Both save methods accept a null SaveDataObject, so implementations have to handle a call
         * without mission data.
         */
        fun saveMission(saveDataObject: SaveDataObject?)
        fun replaceFragment(fragment: BaseFragment, activity: FragmentActivity)
        fun saveDefaultMission(missionData: SaveDataObject?)
        fun saveGroupMission(childrens: Childrens)
        fun getTransition(): Pair<Int, Int>
    }

    /**
     * Results and failures both reach the caller through the returned Flowable, which the caller
     * has to subscribe to.
     */
    interface Repository {
        fun getNewGamificationDetails(idMission: Int): Flowable<NewGamificationData>
        /**
         * callApi, callApiWithCommonHeaders, callApiWithMissionHeaders, getSearchMissionDetail and
         * saveRecognizeBadge emit Any, so subscribers have to cast or inspect each emitted value.
         */
        fun callApi( url : String): Flowable<Any>
        fun callApiWithCommonHeaders( xApmCode : String): Flowable<Any>
        fun postOptin(): Flowable<MissionAux>
        fun getProfile(): Flowable<UserData>
        fun saveMission(dataObject: SaveDataObject?): Flowable<GamificationData>
        fun getSearchMissionDetail(idMission: Int): Flowable<Any>
        fun saveRecognizeBadge(cdBadge: SaveImageId): Flowable<Any>
        fun saveQRCodeMission(qrcode: QrCodeValue): Flowable<GamificationData>
        fun saveTinderData(tinderData: TinderData): Flowable<GamificationResponse>
        fun getSession(request: SessionModel): Flowable<SessionResponse>
        /**
         * saveGroupMission is overloaded. Kotlin picks the Childrens or the GenericSaveValue
         * version at compile time from the argument's static type.
         */
        fun saveGroupMission(childrens: Childrens): Flowable<GamificationData>
        fun saveGroupMission(dataObject: GenericSaveValue): Flowable<GamificationData>
        fun callApiWithMissionHeaders(
            url: String
        ): Flowable<Any>
    }

    /**
     * Narrower than Repository: it exposes only the seven mission detail and save calls.
     */
    interface Interactor {
        fun getNewGamificationDetails(idMission: Int): Flowable<NewGamificationData>
        fun saveMission(dataObject: SaveDataObject?): Flowable<GamificationData>
        fun getSearchMissionDetail(idMission: Int): Flowable<Any>
        fun saveRecognizeBadge(cdBadge: SaveImageId): Flowable<Any>
        fun saveTinderData(tinderData: TinderData): Flowable<GamificationResponse>
        fun saveGroupMission(childrens: Childrens): Flowable<GamificationData>
        fun saveGroupMission(dataObject: GenericSaveValue): Flowable<GamificationData>
    }
}
