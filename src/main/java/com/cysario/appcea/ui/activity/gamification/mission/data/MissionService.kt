/*
 * Declares the Retrofit endpoints for the gamification mission feature, each returning a Flowable
 * that emits the parsed response. Paths are relative, so Retrofit resolves them against the base
 * URL of whichever Retrofit instance creates the proxy; MissionRepository builds proxies with
 * different header sets over this one interface. Several methods share a path: four save methods
 * post to the same Mission path and differ only in body type, and two GETs read the same mission
 * path into different result types.
 */
package com.cysario.appcea.ui.activity.gamification.mission.data

import com.cysario.appcea.domian.model.gamification.SessionModel
import com.cysario.appcea.domian.model.gamification.SessionResponse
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
import com.cysario.appcea.ui.activity.gamification.network.NetworkEndpoints

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url

interface MissionService {
    /**
     * The caller supplies the whole URL; Retrofit resolves a relative one against the base URL and
     * uses an absolute one as given.
     */
    @GET
    fun api(@Url url: String): Flowable<Any>

    @POST("digital-shop/cea-vc/v1/gamification/Mission/Tutorial")
    fun postTutorial(): Flowable<MissionAux>

    /**
     * {idMission} is replaced with the Int's string form; for example, 42 requests .../Mission/42.
     */
    @GET("digital-shop/cea-vc/v1/gamification/Mission/{idMission}")
    fun downloadMissionData(@Path("idMission") idMission: Int): Flowable<NewGamificationData>

    /**
     * The Kotlin default argument supplies NetworkEndpoints.GET_PROFILE when the caller passes no
     * url.
     */
    @GET
    fun getProfile(@Url url: String = NetworkEndpoints.GET_PROFILE): Flowable<UserData>

    @GET("digital-shop/cea-vc/v1/gamification/Mission/{idMission}")
    fun getSearchMissionDetail(@Path("idMission") idMission: Int): Flowable<Any>

    @POST("digital-shop/cea-vc/v1/gamification/Session")
    fun getSession(@Body sessionModel: SessionModel): Flowable<SessionResponse>

    /**
     * The three saveMission overloads are told apart by body type at compile time; all three send
     * to the same path.
     */
    @POST("digital-shop/cea-vc/v1/gamification/Mission")
    fun saveMission(@Body value : GenericSaveValue): Flowable<GamificationData>

    @POST("digital-shop/cea-vc/v1/gamification/Mission")
    fun saveMission(@Body saveDataObject: SaveDataObject?): Flowable<GamificationData>

    @POST("digital-shop/cea-vc/v1/gamification/Mission")
    fun saveQrCode(@Body value: QrCodeValue): Flowable<GamificationData>

    @POST("digital-shop/cea-vc/v1/gamification/Emoji")
    fun saveRecognizeBadge(@Body cdBadge: SaveImageId): Flowable<Any>

    /**
     * Posts to the Mission/look sub-path; MissionRepository calls it through a proxy built per
     * call rather than its shared one.
     */
    @POST("digital-shop/cea-vc/v1/gamification/Mission/look")
    fun saveLooks(@Body tinderData: TinderData): Flowable<GamificationResponse>

    /**
     * Reached from MissionRepository.saveGroupMission(Childrens).
     */
    @POST("digital-shop/cea-vc/v1/gamification/Mission")
    fun saveMission(@Body childrens: Childrens?): Flowable<GamificationData>
}
