/*
 * Loads the user's profile through the mission repository on an I/O scheduler and delivers the
 * result on the main scheduler. It stores the profile in the session and flags it as a tester when
 * the session email appears in a remote-config email map. Two public entry points share one
 * private fetch: one reports CPF validity and shows a Toast on failure, the other reports account
 * completeness and hands back the raw throwable. A separate version check compares remote-config
 * version codes with the installed package's versionCode.
 */
package com.cysario.appcea.ui.activity.gamification.util

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.widget.Toast
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.refactoring.platform.extension.ZERO
import com.cysario.appcea.refactoring.platform.extension.isAccountCompleteForThisCpf
import com.cysario.appcea.refactoring.platform.extension.isCPFValid
import com.cysario.appcea.ui.activity.gamification.base.BasePresenter
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.UserData
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import ela.cea.app.common.util.extension.EMPTY
import io.reactivex.disposables.CompositeDisposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException

class UserDataManager : BasePresenter(), KoinComponent {
    private val repository = MissionRepository()
    /**
     * Holds every profile subscription made by this instance; because it is internal, other code
     * in the module can clear or dispose it.
     */
    internal val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val remoteConfigFirebase by inject<FirebaseRemoteConfigProvider>()

    /**
     * On success the callback receives the emitted UserData as is, which may be null; the
     * HttpException branch only adds tracking, so every error, HTTP or not, still reaches onError.
     */
    private fun getProfilePromise(onSuccess: (data: UserData?) -> Unit, onError: (e: Throwable) -> Unit) {
        compositeDisposable.add(repository.getProfile()
                .observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { }.doOnTerminate { }
                .subscribe({ onSuccess(it) }, {
                    if (it is HttpException) {
                        TrackingError.trackHttpException(it)
                    }
                    onError(it)
                    // Clearing disposes the current subscriptions while the composite stays usable,
                    // so later profile requests on this instance still reach their callbacks.
                    compositeDisposable.clear()
                }))
    }

    /**
     * Callback for the Activity-bound flow; error receives the throwable's message, or an empty
     * string when the message is null.
     */
    interface onUserResponse {
        fun result(isCPFValid: Boolean, userData: UserData)

        fun error(message: String)
    }

    /**
     * This method has side-effects to show a Dialog or Toast based on some criteria.
     * This is the reason for receiving an activity as argument.
     *
     * You should stop using this method and do the following:
     * 1- Call [UserDataManager.getUpdatedUserData] implementation, without side-effects.
     * 2- Handle on the caller side whether to show or not the Dialog.
     * 3- Handle on the caller side to handle the error and show or not the Toast.
     */
    @Deprecated(
        message = """
            This method has side-effects to show a Dialog or Toast based on some criteria. 
            This is the reason for receiving an activity as argument.
            You should stop using this method and do the following:
            1- Call getUpdatedUserData(OnUserDataResult) implementation, without side-effects.
            2- Handle on the caller side whether to show or not the Dialog.
            3- Handle on the caller side to handle the error and show or not the Toast.
        """
    )
    fun generateUserData(activity: Activity, response: onUserResponse) {
        // When the profile arrives as null, neither result nor error is called, so the caller gets
        // no callback at all.
        getProfilePromise({ userData ->
            userData?.let { data ->

                SessionManager.getInstance(activity).setUserData(data)
                // getGamificationAccess sets isTester on this same object and stores it again, so
                // the session's last write carries the tester flag.
                getGamificationAccess(activity, SessionManager.getInstance(activity).getEmailOrEmpty(), data)

                // isCPFValid falls back to false when the profile has no document.
                response.result(
                    isCPFValid = data.document?.isCPFValid(activity) ?: false,
                    userData = data
                )
            }
        }, {
            // The error is shown to the user and also passed on; a null message becomes an empty
            // string for the callback.
            Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
            response.error(it.message.orEmpty())
        })
    }

    /**
     * Only the map's values are compared with email, ignoring case, and the keys are not read. One
     * or more matches make isTester true, while no match or a null map makes it false.
     */
    fun getGamificationAccess(context: Context, email: String, userData: UserData) {
        val type = object : TypeToken<Map<String, String>>() {}.type
        val listEmails: Map<String, String>? = Gson().fromJson(remoteConfigFirebase.getString("emailListGamification"), type)
        val keyUser = listEmails?.filter { emailKey ->
            emailKey.value.equals(email, ignoreCase = true)
        }

        // apply changes the passed UserData itself, so callers still holding it also see the new
        // isTester value.
        SessionManager.getInstance(context).setUserData(userData.apply {
            this.isTester = keyUser?.isNotEmpty() ?: false
        })
    }

    interface OnVersionCallback {
        fun isLastVersion(
                itIsLastVersion: Boolean,
                isOptionalVersion: Boolean,
                data: Pair<String, String>,
                optionalVersion: Int
        )
    }

    /**
     * Shape of the forceUpdate remote-config JSON: required and optional are version codes, and
     * title and text reach the callback as a pair.
     */
    data class ForceUpdateModel(
            val required: Int,
            val optional: Int,
            val title: String,
            val text: String
    )

    fun getLastVersion(context: Context, callback: OnVersionCallback) {
        val type = object : TypeToken<ForceUpdateModel>() {}.type
        /**
         * When parsing yields null, the check uses a model built from Int.ZERO and String.EMPTY.
         */
        val model = Gson().fromJson<ForceUpdateModel?>(remoteConfigFirebase.getString("forceUpdate"), type) ?: ForceUpdateModel(Int.ZERO, Int.ZERO, String.EMPTY, String.EMPTY)

        val manager = context.packageManager
        var info: PackageInfo? = null
        /**
         * If the lookup fails, the error is tracked and info stays null, so the callback is never
         * invoked.
         */
        try {
            info = manager.getPackageInfo(
                context.packageName,
                0
            )


        } catch (e: PackageManager.NameNotFoundException) {
            TrackingError.send(e)
        }

        /**
         * Example: required 40, optional 45 and an installed versionCode of 42 give
         * itIsLastVersion true and isOptionalVersion false, with 45 passed as optionalVersion.
         */
        info?.let { info ->
            callback.isLastVersion(
                model.required <= info.versionCode,
                model.optional <= info.versionCode,
                Pair(model.title, model.text),
                model.optional
            )
        }
    }


    /**
     * Shows nothing itself; a null profile again produces no callback, and errors arrive as the
     * raw throwable.
     */
    fun getUpdatedUserData(context: Context, result: OnUserDataResult) {
        val sessionManager = SessionManager.getInstance(context)

        getProfilePromise(
            onSuccess = { userData ->
                userData?.let { data ->
                    sessionManager.setUserData(data)
                    getGamificationAccess(context, sessionManager.getEmailOrEmpty(), data)

                    // isAccountComplete falls back to false when the profile has no document.
                    result.success(
                        isAccountComplete = data.document?.isAccountCompleteForThisCpf()
                            ?: false,
                        userData = data
                    )
                }
            },
            onError = { result.error(it) }
        )
    }

    interface OnUserDataResult {
        fun success(isAccountComplete: Boolean, userData: UserData)
        fun error(throwable: Throwable)
    }
}
