/*
 * Fetches gamification and loyalty data and reports each result to the screen through listener
 * interfaces. Each public getter hands a relative path and a RequestType to doRequest. doRequest
 * checks connectivity, runs the call on the IO scheduler and delivers on the main thread. It then
 * passes the response, re-serialized as JSON, to the callback and caches it in SessionManager.
 * Session creation follows the same pattern through MissionRepository.getSession and stores the
 * returned session key. All subscriptions share one CompositeDisposable, and failures go through
 * showError, which may finish the calling activity.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.R
import com.cysario.appcea.domian.controller.newloyalty.PreferencesHelperLoyaltyController
import com.cysario.appcea.domian.model.gamification.SessionModel
import com.cysario.appcea.domian.model.loyalty.Loyalty
import com.cysario.appcea.domian.model.loyalty.LoyaltyBenefit
import com.cysario.appcea.refactoring.platform.extension.isUserOk
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.ui.activity.gamification.util.UserDataManager
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.internet.Internet
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable

class NewLoyaltyController: CAController() {

    /**
     * Besides telling onSuccess which call produced the JSON, the enum's name is the key doRequest
     * uses with SessionManager.setAnyData, so renaming a constant changes where its data is
     * cached.
     */
    enum class RequestType {
        HEADER_REQUEST,
        ALL_LIKES_REQUEST,
        LAST_LIKE_REQUEST,
        EMOJIS_REQUEST,
        EMOJIS_NEW_REQUEST,
        MISSION_LIST_REQUEST,
        VOUCHERS_REQUEST,
        TYPE_CRM,
        TYPE_RECOGNIZE_EMOJIS
    }

    /**
     * For network calls, showLoading runs on subscribe and hideLoading on terminate. Error
     * branches call hideLoading again after onFailed, so implementations should tolerate repeated
     * hides. With no connection, only hideLoading is called and onFailed is not.
     */
    interface LoyaltyResultInterface {
        fun showLoading()
        fun hideLoading()
        fun onSuccess(result: String, requestType: RequestType)
        fun onFailed(errorMessage: String?)
    }

    interface SessionRequestInterface {
        fun showLoading()
        fun hideLoading()
        fun onSuccess(isOnResume: Boolean?)
        fun onFailed(errorMessage: String?)
    }

    interface UserDataRequestInterface {
        fun showLoading()
        fun hideLoading()
        fun onSuccess(isOnResume: Boolean?, userData: UserData)
        fun onFailed(errorMessage: String?)
    }

    /**
     * Holds every request started by this controller so cancelAllRequests can stop them together.
     */
    private val compositeDisposable = CompositeDisposable()

    companion object {
        var INTERNET_ERROR = 21
    }

    fun getAllLikes(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_ALL_LIKES = "digital-shop/cea-vc/v1/gamification/Statement"
        doRequest(activity, BASE_URL_ALL_LIKES, RequestType.ALL_LIKES_REQUEST, callback)
    }

    fun getHeaderInfo(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_HEADER_INFO = "digital-shop/cea-vc/v1/gamification/Loyalty"
        doRequest(activity, BASE_URL_HEADER_INFO, RequestType.HEADER_REQUEST, callback)
    }

    fun getLastLike(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_LAST_LIKE = "digital-shop/cea-vc/v1/gamification/Statement/LastScore"
        doRequest(activity, BASE_URL_LAST_LIKE, RequestType.LAST_LIKE_REQUEST, callback)
    }

    /**
     * Reads bundled raw JSON resources rather than calling the network. The callback is invoked
     * synchronously, and only when the loyalty JSON parses to a non-null object. An empty resource
     * makes Gson return null, so nothing is stored and the callback is never called.
     */
    fun getLoyaltyData(context: Context, callback: ServerCallback.BackLoyaltyCallback?) {
        val gsonObj = Gson()
        val responseString = GeneralUtils.jsonFromRaw(context, R.raw.loyalty)
        val loyalty = gsonObj!!.fromJson<Loyalty>(responseString, Loyalty::class.java)
        val benefitsString = GeneralUtils.jsonFromRaw(context, R.raw.benefits)
        // The anonymous TypeToken subclass keeps the generic List<LoyaltyBenefit> type, which a
        // plain class literal would lose to erasure.
        val type = object : TypeToken<List<LoyaltyBenefit>>() {

        }.type
        val benefits = gsonObj!!.fromJson<List<LoyaltyBenefit>>(benefitsString, type)
        // Benefits come from a separate resource and are attached before the object is cached, so
        // the stored Loyalty includes them.
        loyalty?.benefits = benefits
        if (loyalty != null) {
            SessionManager.getInstance(context).setLoyalty(loyalty!!)
            // Caches the raw loyalty JSON under the same key that RequestType.TYPE_CRM.name would
            // produce. That string does not contain the benefits merged above.
            SessionManager.getInstance(context).setAnyData(responseString, "TYPE_CRM")
            if (callback != null) {
                callback.onResponse(loyalty!!)
            }
        }
    }

    fun getMissionList(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_MISSION_LIST_REQUEST = "digital-shop/cea-vc/v1/gamification/Mission"
        doRequest(activity, BASE_URL_MISSION_LIST_REQUEST, RequestType.MISSION_LIST_REQUEST, callback)
    }

    fun getMyEmojis(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_EMOJIS = "digital-shop/cea-vc/v1/gamification/Emoji"
        doRequest(activity, BASE_URL_EMOJIS, RequestType.EMOJIS_REQUEST, callback)
    }

    fun getMyNewEmojis(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        // The query flag is the only difference from getMyEmojis; the path still lacks the Mission
        // segment, so common headers are used.
        val BASE_URL_EMOJIS = "digital-shop/cea-vc/v1/gamification/Emoji?flagNovidadesReconhecimento=true"
        doRequest(activity, BASE_URL_EMOJIS, RequestType.EMOJIS_NEW_REQUEST, callback)
    }

    fun getMyVouchers(activity: AppCompatActivity, callback: LoyaltyResultInterface) {
        val BASE_URL_WALLET_LIST = "digital-shop/cea-vc/v1/gamification/Benefit"
        doRequest(activity, BASE_URL_WALLET_LIST, RequestType.VOUCHERS_REQUEST, callback)
    }

    fun createSession(activity: CAActivity, isOnResume: Boolean?, cpf: String, firebaseID: String, callback: SessionRequestInterface) {
        doCreateSessionRequest(activity, isOnResume, cpf, firebaseID, callback)
    }

    /**
     * Unlike doRequest, this does not check connectivity or call showError. isOnResume is passed
     * through unchanged, and isAccountComplete is discarded.
     */
    fun getUpdatedUserData(context: Context, isOnResume: Boolean?, callback: UserDataRequestInterface) {
        callback.showLoading()
        UserDataManager().getUpdatedUserData(context, object: UserDataManager.OnUserDataResult {
            override fun error(throwable: Throwable) {
                callback.hideLoading()
                callback.onFailed(throwable.message)
            }

            override fun success(isAccountComplete: Boolean, userData: UserData) {
                callback.hideLoading()
                callback.onSuccess(isOnResume, userData)
            }
        })
    }

    private fun doCreateSessionRequest(activity: CAActivity, isOnResume: Boolean? = false, cpf: String, firebaseId: String, callback: SessionRequestInterface) {
        // check if internet connection is working
        if (Internet.isOn(activity)) {
            compositeDisposable.add(
                    MissionRepository()
                            .getSession(SessionModel(firebaseId, cpf))
                            .observeOn(mainScheduler())
                            .subscribeOn(iOScheduler())
                            .doOnSubscribe { callback.showLoading() }
                            .doOnTerminate { callback.hideLoading() }
                            .subscribe({ sessionResponse ->
                                if (sessionResponse != null)  {
                                    // When isUserOk returns false, no onSuccess or onFailed is
                                    // called; only the doOnTerminate hideLoading runs.
                                    if (sessionResponse.isUserOk(activity)) {
                                        // The key is saved to preferences and to the activity's
                                        // cache view model before onSuccess, so the listener can
                                        // read it immediately.
                                        PreferencesHelperLoyaltyController(activity.getApplicationContext()).saveSessionKey(sessionResponse.sessionKey)
                                        activity.cacheViewModel.saveSessionKey(sessionResponse.sessionKey)
                                        callback.onSuccess(isOnResume)
                                    }
                                } else {
                                    // A null response is reported as a failure, and the screen may
                                    // close through showError.
                                    callback.onFailed("Session Error")
                                    callback.hideLoading()
                                    showError(activity)
                                }
                            }
                            ) { throwable ->
                                logExceptionToAnalytics(throwable)
                                // The throwable's message is appended, for example "Session Error
                                // : timeout"; a null message shows as "null".
                                callback.onFailed("Session Error : ${throwable.message}")
                                callback.hideLoading()
                                showError(activity)
                            })
        } else {
            // no internet connection
            callback.hideLoading()
            // No connection: the listener gets hideLoading but never onFailed, so any reaction
            // must come from showError closing the activity.
            showError(activity)
        }
    }

    /**
     * The response arrives as Any, so it is converted back to JSON text for both the listener and
     * the cache.
     */
    private fun doRequest(activity: AppCompatActivity, url: String, requestType: RequestType, callback: LoyaltyResultInterface) {
        // check if internet connection is working
        if (Internet.isOn(activity)) {
            compositeDisposable.add(
                    managerCallHeaders(url)
                    .observeOn(mainScheduler())
                    .subscribeOn(iOScheduler())
                    .doOnSubscribe { callback.showLoading() }
                    .doOnTerminate { callback.hideLoading() }
                    .subscribe({response ->
                        if (response != null) {
                            // Pretty printing adds line breaks and indentation to the text that
                            // consumers receive and that is cached.
                            val gson = GsonBuilder().setPrettyPrinting().create()
                            callback.onSuccess(gson.toJson(response), requestType)
                            // Cached after the listener runs, keyed by the enum name, for example
                            // "VOUCHERS_REQUEST".
                            SessionManager.getInstance(activity).setAnyData(gson.toJson(response), requestType.name)
                        } else {
                            callback.onFailed("Error: $url")
                            callback.hideLoading()
                            showError(activity)
                        }
                    },{ throwable ->
                        logExceptionToAnalytics(throwable)
                        // Prefixes the path so the failing call can be identified, for example
                        // "digital-shop/cea-vc/v1/gamification/Benefit : timeout".
                        callback.onFailed(url + " : " + throwable.message)
                        callback.hideLoading()
                        showError(activity)
                    }))
        } else {
            // no internet connection
            callback.hideLoading()
            // Same no-connection handling as session creation: no onFailed, only a possible
            // finish.
            showError(activity)
        }
    }

    private fun managerCallHeaders(url: String): Flowable<Any> {
        // Uses a substring match, so any path containing the Mission segment, including ones with
        // a query string, gets mission headers. Every other path gets the common headers.
        return if(url.contains("digital-shop/cea-vc/v1/gamification/Mission")){
            MissionRepository().callApiWithMissionHeaders(url)
        }else {
            MissionRepository().callApiWithCommonHeaders(url)
        }
    }

    /**
     * Instead of showing a message, this finishes the activity with a fade transition. It is
     * skipped when SessionManager reports that an internet-error flow is already running.
     */
    internal fun showError(activity: AppCompatActivity) {
        if (!SessionManager.getInstance(activity).isRunningInternetError){
            activity.finish()
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        }
    }

    override fun cancelAllRequests() {
        // dispose, unlike clear, leaves the composite permanently disposed. Any request added
        // later on this same controller instance is disposed immediately on add.
        compositeDisposable.dispose()
    }

}
