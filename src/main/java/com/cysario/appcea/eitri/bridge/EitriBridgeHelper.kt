/*
 * Registers native handlers on an EitriMachine's bridge so that code running inside it can open
 * app screens and read session data. exposeFunctions is the single public entry point and adds
 * seven methods, each keyed by a namespace ("session" or "internalNavigation") and a method name.
 * Navigation handlers read values from params.data and start an activity from
 * params.androidUIContext. Session handlers return a profile map, header maps or a token string,
 * and the profile, common-header and token handlers can return null.
 */
package com.cysario.appcea.eitri.bridge

import android.content.Intent
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.AbpTokenToggle
import br.com.pelnenia.core.session.SessionManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.data.authV2.security.accessToken.local.AccessTokenLocalDataSourceV2
import com.cysario.appcea.refactoring.platform.network.SessionHeaders
import com.cysario.appcea.ui.activity.Cart.cart.CartActivity
import com.cysario.appcea.ui.activity.account.Login
import com.cysario.appcea.ui.activity.pdp.PdpActivity
import com.cysario.appcea.util.abp.Abp
import org.koin.core.component.KoinComponent
import tech.pritafen.eitri.android.EitriMachine

/**
 * The injected dependencies are read only when a bridge method is invoked, so every call sees the
 * current session state rather than the state at registration.
 */
class EitriBridgeHelper(
    private val sessionManager: SessionManager,
    private val tokenDataSource: AccessTokenLocalDataSourceV2,
    private val abp: Abp,
    private val remoteConfig: FirebaseRemoteConfigProvider
) : KoinComponent {

    private fun exposeInternalNavigation(eitriMachine: EitriMachine) {
        eitriMachine.bridge.exposeMethod(
            "internalNavigation",
            "openProduct"
        ) { params ->
            val productId = params.data.getString("id")
            val intent = PdpActivity.newIntent(params.androidUIContext, productId)
            params.androidUIContext.startActivity(intent)
        }

        eitriMachine.bridge.exposeMethod(
            "internalNavigation",
            "openLogin"
        ) { params ->
            val intent = Intent(params.androidUIContext, Login::class.java)
            params.androidUIContext.startActivity(intent)
        }

        eitriMachine.bridge.exposeMethod(
            "internalNavigation",
            "openCart"
        ) { params ->
            val fromDeeplink = params.data.optBoolean("fromDeeplink", false)
            val orderFormId = params.data.optString("orderFormId", "")
            val coupon = params.data.optString("coupon", "")
            val intent = CartActivity.newInstance(
                params.androidUIContext,
                fromDeeplink,
                orderFormId,
                coupon
            )
            params.androidUIContext.startActivity(intent)
        }
    }

    private fun exposeUserSession(eitriMachine: EitriMachine) {
        eitriMachine.bridge.exposeMethod(
            "session",
            "userProfile"
        ) {
            // This yields null when there is no profile. Otherwise username joins the first and
            // last names with one space, so "Ana" and "Silva" give "Ana Silva".
            sessionManager.userProfile?.let { profile ->
                mapOf(
                    "email" to profile.email,
                    "username" to "${profile.firstName} ${profile.lastName}",
                    "document" to profile.document,
                    "phone" to profile.phone
                )
            }
        }

        eitriMachine.bridge.exposeMethod(
            "session",
            "httpCommonHeaders"
        ) { params ->
            if (!sessionManager.isUserAuthenticated()) {
                null
            } else {
                SessionHeaders.getHeaders(params.androidUIContext)
            }
        }

        eitriMachine.bridge.exposeMethod(
            "session",
            "abpHeaders"
        ) {
            val gson =  Gson()
            val type = object : TypeToken<AbpTokenToggle>() {}.type
            val string = remoteConfig.getString("abpToken")
            // Gson returns null for an empty config string, so response?.enable can be null and
            // then takes the empty-map branch, the same as false.
            val response = gson.fromJson<AbpTokenToggle>(string, type)

            // The token header is only sent when the remote toggle enables it
            when (response?.enable) {
                true -> {
                    mapOf(
                        "X-D-Token" to abp.getToken()
                    )
                }
                else -> mapOf()
            }

        }

        eitriMachine.bridge.exposeMethod(
            "session",
            "ceaBearerToken"
        ) {
            if (!sessionManager.isUserAuthenticated()) {
                null
            } else {
                // A token is requested on every call, and only when the user is authenticated.
                tokenDataSource.requestToken().accessToken
            }
        }
    }

    /**
     * Call this before the machine's code invokes any of these names, because a method is only
     * reachable once it is registered.
     */
    fun exposeFunctions(eitriMachine: EitriMachine) {
        exposeUserSession(eitriMachine)
        exposeInternalNavigation(eitriMachine)
    }
}
