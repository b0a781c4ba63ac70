/*
 * Exposes the mission screens' network calls as RxJava Flowables by passing each contract method
 * to a MissionService Retrofit proxy. Most calls reuse one proxy built at construction with the
 * loyalty headers UserController returns then. A few methods build a new proxy on each call, so
 * they read the headers current at call time, use the mission header set instead, or use the base
 * host with no headers.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data

import com.cysario.appcea.domian.controller.UserController
import com.cysario.appcea.domian.model.gamification.SessionModel
import com.cysario.appcea.domian.model.gamification.SessionResponse
import com.cysario.appcea.ui.activity.gamification.base.BaseRepository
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
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.missionmanager.domain.MissionManagerContract
import com.cysario.appcea.ui.activity.gamification.network.NetworkEndpoints

import io.reactivex.Flowable

class MissionRepository : BaseRepository(), MissionManagerContract.Repository {
    /**
     * Built once when the repository is constructed, from the loyalty headers returned at that
     * moment, and shared by every method that goes through this field.
     */
    private val service: MissionService = getRetrofit(UserController().getHeadersForLoyalty().toList()).create(MissionService::class.java)

    /**
     * Fetches any URL through the shared proxy; the result is untyped, so callers must cast or
     * parse it themselves.
     */
    override fun callApi(call: String): Flowable<Any> {
        return service.api(call)
    }

    /**
     * Sends the same request as callApi, but builds a new proxy on each call, so the loyalty
     * headers are read now rather than at construction.
     */
    override fun callApiWithCommonHeaders(call: String): Flowable<Any> {
        return getRetrofit(UserController().getHeadersForLoyalty().toList()).create(MissionService::class.java).api(call)
    }

    /**
     * Uses the mission header set instead of the loyalty one, again with a proxy built for this
     * call alone.
     */
    override fun callApiWithMissionHeaders(call: String): Flowable<Any> {
        return getRetrofit(UserController().getHeadersForMission().toList()).create(MissionService::class.java).api(call)
    }

    /**
     * This and getSearchMissionDetail request the same mission path; this one parses the reply as
     * NewGamificationData.
     */
    override fun getNewGamificationDetails(idMission: Int): Flowable<NewGamificationData> {
        return service.downloadMissionData(idMission)
    }

    override fun getProfile(): Flowable<UserData> {
        // Builds a proxy against NetworkEndpoints.BASE_HOST with an empty header list;
        // getProfile() is called without arguments, so its default url
        // NetworkEndpoints.GET_PROFILE is requested.
        return getRetrofit(NetworkEndpoints.BASE_HOST, emptyList()).create(MissionService::class.java).getProfile()
    }

    /**
     * Untyped counterpart of getNewGamificationDetails for the same idMission path.
     */
    override fun getSearchMissionDetail(idMission: Int): Flowable<Any> {
        return service.getSearchMissionDetail(idMission)
    }

    override fun getSession(sessionModel: SessionModel): Flowable<SessionResponse> {
        return service.getSession(sessionModel)
    }

    override fun postOptin(): Flowable<MissionAux> {
        return service.postTutorial()

    }

    /**
     * Overloaded by body type; both saveGroupMission overloads, like saveMission and
     * saveQRCodeMission, post to the same Mission endpoint.
     */
    override fun saveGroupMission(value: GenericSaveValue): Flowable<GamificationData> {
        return service.saveMission(value)
    }

    override fun saveMission(saveDataObject: SaveDataObject?): Flowable<GamificationData> {
        return service.saveMission(saveDataObject)
    }

    override fun saveQRCodeMission(value: QrCodeValue): Flowable<GamificationData> {
        return service.saveQrCode(value)
    }

    override fun saveRecognizeBadge(cdBadge: SaveImageId): Flowable<Any> {
        return service.saveRecognizeBadge(cdBadge)
    }

    /**
     * Unlike the other save methods, builds a fresh loyalty-header proxy on each call before
     * posting the look data.
     */
    override fun saveTinderData(tinderData: TinderData): Flowable<GamificationResponse> {
        return getRetrofit(UserController().getHeadersForLoyalty().toList()).create(MissionService::class.java).saveLooks(tinderData)
    }

    /**
     * A non-null Childrens argument selects the Childrens? overload of service.saveMission.
     */
    override fun saveGroupMission(childrens: Childrens): Flowable<GamificationData> {
        return service.saveMission(childrens)
    }
}
