/*
 * Provides the shared base that network controllers extend for Volley calls: building header maps
 * from the session, fetching and caching an access token, queuing requests and turning Volley
 * errors into messages. getAccessToken returns the stored token while its saved lifetime lasts;
 * otherwise it posts to the OAuth endpoint and saves the token, its lifetime and the save time in
 * SessionManager before calling back. Every makeErrorListener overload ends in the one taking a
 * (String, Int?) lambda. That listener records the status code, picks a message, logs the error by
 * type, and then either passes the message to the callback or, for auth failures with redirect on,
 * ends the session and opens AccessActivity. The status code of the latest tracked response or
 * error is kept in the shared TrackingError.statusCode.
 */
package com.cysario.appcea.domian.controller

import android.content.Context
import android.content.Intent

import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.extension.createAppError
import br.com.pelnenia.core.CEANativeLib

import com.android.volley.AuthFailureError
import com.android.volley.NetworkError
import com.android.volley.NetworkResponse
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.cysario.appcea.R
import com.cysario.appcea.domian.network.VolleySingleton
import com.cysario.appcea.ui.activity.presentation.AccessActivity
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.exceptions.api.PinningCertificateException
import ela.cea.app.common.util.UnauthorizedParams

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.nio.charset.Charset
import java.util.Calendar

import javax.net.ssl.SSLPeerUnverifiedException

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Subclasses must implement only cancelAllRequests; every other member is concrete and shared by
 * all subclasses.
 */
abstract class CAController{

    /**
     * Created on first use, which is the first addToQueue call that writes a request tag to the
     * Crashlytics log.
     */
    private val crashlytics: FirebaseCrashlytics by lazy { FirebaseCrashlytics.getInstance() }

    /**
     * Injected through Koin; getCommonHeadersController(context) reads appKey and token from it.
     */
    val sessionManager: SessionManager by KoinJavaComponent.inject(SessionManager::class.java)

    companion object {

        const val PATH_PROFILE_V1 = "/b2c-profile/api/v1/_profile"
        const val PATH_PROFILE_V2 = "/b2c-profile/api/v2/_profile"

        const val SENSEDIA_PROFILE_CONTEXT = "/profile"
        private const val PATH_BFF = "/bff"
        private const val PATH_SENSEDIA = "/digital-shop"

        const val AUTHORIZATION = "Authorization"

        private const val REDIRECT_URI = "redirect_uri"
        private const val GRANT_TYPE = "grant_type"
        private const val CLIENT_ID = "client_id"
        private const val ACCESS_TOKEN = "access_token"
        private const val TOKEN_TYPE = "token_type"
        private const val EXPIRES_IN = "expires_in"
        private const val TIME_SECONDS = 1000

        private const val REDIRECT_URI_VALUE = "http://www.shop.example/home.htm"
        private const val GRANT_TYPE_VALUE = "client_credentials"

        const val CONTENT_TYPE = "Content-Type"
        const val CONTENT_TYPE_VALUE = "application/json"

        const val USER_ID = "userId"

        // Joins the fixed prefixes with the given context, so
        // useSensedia(SENSEDIA_PROFILE_CONTEXT) gives "/digital-shop/bff/profile".
        fun useSensedia(sensediaContext: String): String {
            return "$PATH_SENSEDIA$PATH_BFF$sensediaContext"
        }

        val baseUrl: String
            get() = "https://api-ecom.shop.example"
    }

    fun getAccessToken(context: Context, callback: ServerCallback.BackString) {

        // This local instance from getInstance shadows the injected field, so every read and write
        // below, including those inside the response listener, goes to it.
        val sessionManager = SessionManager.getInstance(context)
        
        // Both checks must pass to reuse the token: a blank or null token always triggers a new
        // request, whatever the stored times say.
        if (!sessionManager.getAccessToken().isNullOrBlank() && isAccessTokenValid(sessionManager.getTokenSavedIn(), sessionManager.getTokenExpiration())) {

            callback.onSuccess(sessionManager.getAccessToken())

        } else {

            // If CEANativeLib.b() or any put throws, the error is only tracked and the request is
            // still sent with whatever keys were added before the failure.
            val jsonParams = JSONObject()
            try {
                val clientId = CEANativeLib.b()

                jsonParams.put(CLIENT_ID, clientId)
                jsonParams.put(REDIRECT_URI, REDIRECT_URI_VALUE)
                jsonParams.put(GRANT_TYPE, GRANT_TYPE_VALUE)

            } catch (e: Exception) {
                TrackingError.send(e)
            }

            val url = "$baseUrl/oauth/v2/access-token"

            // The error side uses the CallbackAppError overload with the url as tag, so failures
            // never redirect and reach the callback as an AppError carrying the HTTP status when
            // there is one.
            val accessTokenRequest = object : JsonObjectRequest(Request.Method.POST, url, jsonParams,
                Response.Listener<JSONObject> { response ->
                    if (response != null) {
                        try {
                            // A missing key or a value of the wrong type throws here, which is
                            // caught below and reported to the callback as an unknown error.
                            val accessToken = response.getString(ACCESS_TOKEN)
                            val tokenType = response.getString(TOKEN_TYPE)
                            val expiresIn = response.getInt(EXPIRES_IN)

                            // For token_type "Bearer" and access_token "abc" this gives "Bearer
                            // abc"; the whole string is stored and returned, so callers receive
                            // the type prefix as well.
                            val authToken = "$tokenType $accessToken"

                            sessionManager.setAccessToken( authToken )
                            // The lifetime is stored in seconds and the save time in milliseconds;
                            // isAccessTokenValid converts the seconds before comparing the two.
                            sessionManager.setTokenExpiration( expiresIn )
                            sessionManager.setTokenSavedIn( Calendar.getInstance().timeInMillis )

                            callback.onSuccess(authToken)
                        } catch (e: Exception) {
                            TrackingError.send(e)
                            sendAppError(context.getString(R.string.error_unknown), url, callback)
                        }
                    } else {
                        sendAppError(context.getString(R.string.error_unknown), url, callback)
                    }
                },
                makeErrorListener(context, url, null, callback)
            ) {
                override fun getHeaders(): Map<String, String> {

                    val headers = HashMap<String, String>()

                    headers[CONTENT_TYPE] = CONTENT_TYPE_VALUE
                    headers[AUTHORIZATION] = CEANativeLib.a()

                    headers["ignoreAccessTokenV2Interceptor"] = "true"

                    return headers
                }

                // Records the status code of a failed response before Volley's default error
                // parsing runs.
                public override fun parseNetworkError(volleyError: VolleyError?): VolleyError {
                    trackVolleyError(volleyError)
                    return super.parseNetworkError(volleyError)
                }

                // Records the status code of every successful response before the JSON body is
                // parsed.
                public override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
                    trackNetworkResponse(response)
                    return super.parseNetworkResponse(response)
                }
            }

            // addToQueue writes this tag to the Crashlytics log as "method: tagAccessToken".
            accessTokenRequest.tag = "tagAccessToken"
            addToQueue(
                context,
                accessTokenRequest
            )
        }
    }

    abstract fun cancelAllRequests()

    /**
     * Reads appKey and token from the injected field and the other values from
     * SessionManager.getInstance(context); unlike commonHeaderController it never adds
     * buildversion, and it returns a mutable map.
     */
    fun getCommonHeadersController(context: Context): MutableMap<String, String> {
        val headers = HashMap<String, String>()

        val instance = sessionManager
        headers[CONTENT_TYPE] = CONTENT_TYPE_VALUE
        headers["key"] = instance.appKey
        val token = instance.token
        headers["userToken"] = token
        headers["token"] = token
        headers["appVersion"] = SessionManager.getInstance(context).appVersion
        headers["deviceOS"] = SessionManager.getInstance(context).deviceOS
        headers["deviceID"] = SessionManager.getInstance(context).deviceID

        val fbDeviceId = FirebaseInstanceId.getInstance().token
        // A null Firebase token becomes an empty string, so the map never holds a null value.
        headers["fb-deviceID"] = fbDeviceId ?: ""

        headers["sessionId"] = SessionManager.getInstance(context).sessionId
        headers["cookie"] = SessionManager.getInstance(context).cookieShowcase

        if (SessionManager.getInstance(context).isSelfCheckout) {
            headers["cart-type"] = "self-checkout"
            headers["sigla-store"] = SessionManager.getInstance(context).selfCheckoutStoreActive?.description
                ?: ""
        }

        // Runs after the self-checkout block, so when both flags are set cart-type ends as
        // "pre-venda" while sigla-store stays in the map.
        if (SessionManager.getInstance(context).isPreVenda) {
            headers["cart-type"] = "pre-venda"
        }

        return headers
    }

    /**
     * Delegates to commonHeaderController, so it returns an empty map when there is no current
     * SessionManager instance.
     */
    fun getCommonHeadersController(): Map<String, String> {
        return commonHeaderController()
    }

    /**
     * Starts from the common headers, drops the session, cookie and tracking entries listed here,
     * and adds sessionKey instead.
     */
    fun getHeadersForMission(): Map<String, String> {
        val headers = commonHeaderController()
        headers.remove("sessionId")
        headers.remove("cookie")
        headers.remove("x-dynatrace")
        headers.remove("fb-deviceID")
        headers["sessionKey"] = SessionManager.getCurrentInstance().sessionKey

        return headers
    }

    /**
     * Keeps every common header and only adds sessionKey.
     */
    fun getHeadersForLoyalty(): Map<String, String> {
        val headers = commonHeaderController()
        headers["sessionKey"] = SessionManager.getCurrentInstance().sessionKey

        return headers
    }

    private fun commonHeaderController(): HashMap<String, String> {
        val headers = HashMap<String, String>()

        // When no current instance exists, the block is skipped and the caller receives an empty
        // map with no Content-Type.
        SessionManager.getCurrentInstance()?.let { instance ->
            headers[CONTENT_TYPE] = CONTENT_TYPE_VALUE
            headers["key"] = instance.appKey
            val token = instance.token
            headers["userToken"] = token
            headers["token"] = token
            headers["appVersion"] = instance.appVersion
            headers["deviceOS"] = instance.deviceOS
            headers["deviceID"] = instance.deviceID

            val fbDeviceId = FirebaseInstanceId.getInstance().token

            headers["fb-deviceID"] = fbDeviceId ?: ""

            headers["sessionId"] = instance.sessionId
            headers["cookie"] = instance.cookieShowcase
            // Only this variant sends buildversion.
            headers["buildversion"] = instance.appVersionCode

            if (instance.isSelfCheckout) {
                headers["cart-type"] = "self-checkout"
                headers["sigla-store"] = instance.selfCheckoutStoreActive?.description
                    ?: ""
            }

            if (instance.isPreVenda) {
                headers["cart-type"] = "pre-venda"
            }
        }

        return headers
    }

    /**
     * Wraps the message into an AppError through createAppError and hands it to the callback's
     * onFailure.
     */
    fun sendAppError(message: String, url: String, callback: ServerCallback.CallbackAppError) {
        callback.onFailure(createAppError(message, url))
    }

    /**
     * Always passes the literal "200" as the status argument, along with the message and the url.
     */
    fun createAppError(message: String, url: String): AppError {
        return message.createAppError("200", url)
    }

    /**
     * Core error listener that every other overload delegates to; body is accepted but not read
     * here. When the listener fires, it updates the tracked status code, builds a message, logs
     * the error, and then either redirects or calls the callback.
     */
    fun makeErrorListener(
        context: Context?,
        tag: String?,
        body: JSONObject?,
        callback: ((String, Int?) -> Unit)?,
        redirect: Boolean
    ): Response.ErrorListener {
        return Response.ErrorListener { error: VolleyError ->

            trackNetworkResponse(error.networkResponse)

            /* Obtendo mensagem de erro, de acordo com a opção preferencial */
            var msg = ""

            if (error.networkResponse != null) {
                try {
                    // The server's own text is preferred: a body of {"message":"Invalid code"}
                    // gives msg "Invalid code". A body that is not JSON throws, is tracked, and
                    // leaves msg empty.
                    val result = String(error.networkResponse.data, Charset.forName("UTF-8"))
                    val observacoesJson = JSONObject(result)
                    if (!observacoesJson.isNull("message")) {
                        msg = observacoesJson.getString("message")
                    }
                } catch (e: Exception) {
                    TrackingError.send(e)
                }
            }

            if (msg.isEmpty()) {
                if (context != null) {
                    // NoConnectionError must come before NetworkError because Volley's
                    // NoConnectionError is a subclass of NetworkError. With a null context, msg
                    // stays empty.
                    msg = when (error) {
                        is NoConnectionError -> context.getString(R.string.error_connection)
                        is NetworkError -> context.getString(R.string.error_network)
                        is ServerError -> context.getString(R.string.error_sever)
                        is AuthFailureError -> context.getString(R.string.error_auth)
                        is ParseError -> context.getString(R.string.error_request)
                        is TimeoutError -> context.getString(R.string.error_timeout)
                        else -> context.getString(R.string.error_unknown)
                    }
                }
            }

            // For timeouts, the status code recorded above is replaced by the timeout_status_code
            // string resource.
            if (error is TimeoutError && context != null) {
                TrackingError.statusCode = context.getString(R.string.timeout_status_code)
            }

            // With msg "No connection" and tag "tagAccessToken", this logs "No connection
            // (tagAccessToken)"; a null tag prints as "(null)".
            logError("$msg ($tag)", error)

            val isUnauthorized = error is AuthFailureError

            // In this branch the session is cleared and fingerprint data removed, and the callback
            // is not invoked. FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
            // non-Activity context, and CLEAR_TASK empties the back stack.
            if (isUnauthorized && redirect && context != null) {
                SessionManager.getInstance(context).finish()
                SessionManager.getInstance(context).removeFingerprint()
                val intent = Intent(context, AccessActivity::class.java)
                intent.putExtra(AccessActivity.ERROR, msg)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            } else {
                val networkResponse = error.networkResponse

                // The status code is null when Volley got no response at all, for example on a
                // connection error.
                callback?.invoke(msg, networkResponse?.statusCode)
            }
        }
    }

    /**
     * Adapts a plain Callback and drops the status code, so only the message reaches onFailure.
     */
    fun makeErrorListener(
        context: Context?,
        tag: String?,
        body: JSONObject?,
        callback: ServerCallback.Callback?,
        redirect: Boolean
    ): Response.ErrorListener {
        return makeErrorListener(context, tag, body,
            { msg: String, _ ->
                callback?.onFailure(
                    msg
                )
            }, redirect)
    }

    /**
     * Never redirects. The AppError uses ScreenName.mostRecentScreen, the status code as text or
     * "" when absent, and the url passed in.
     */
    fun makeErrorListener(
        context: Context?,
        url: String,
        body: JSONObject?,
        callback: ServerCallback.CallbackAppError
    ): Response.ErrorListener {
        return makeErrorListener(context, url, body,
            { msg: String, statusCode  ->
                callback.onFailure(
                    AppError(
                        ScreenName.mostRecentScreen,
                        msg,
                        statusCode?.toString() ?: "",
                        url
                    )
                )
            }, false)
    }

    /**
     * This and the following overloads only fill in defaults: null tag or body where omitted, and
     * redirect false unless given.
     */
    fun makeErrorListener(context: Context?, tag: String?, body: JSONObject?, callback: ServerCallback.Callback?
    ): Response.ErrorListener {
        return makeErrorListener(context, tag, body, callback, false)
    }

    fun makeErrorListener(context: Context?, tag: String?, callback: ServerCallback.Callback?,
                                 redirect:Boolean
    ): Response.ErrorListener {
        return makeErrorListener(context, tag, null, callback, redirect)
    }

    fun makeErrorListener(context: Context?, tag: String?, callback: ServerCallback.Callback?
    ): Response.ErrorListener {
        return makeErrorListener(context, tag, null, callback, false)
    }

    fun makeErrorListener(context: Context?, callback: ServerCallback.Callback?,
                                 redirect:Boolean
    ): Response.ErrorListener {
        return makeErrorListener(context, null, null, callback, redirect)
    }

    fun makeErrorListener(context: Context?, callback: ServerCallback.Callback?
    ): Response.ErrorListener {
        return makeErrorListener(context, callback, false)
    }

    /**
     * Posts htmlErrorCode on the default EventBus right away, when the listener is built, rather
     * than when an error arrives.
     */
    fun makeErrorListener(context: Context?, callback: ServerCallback.Callback?, redirect: Boolean, htmlErrorCode: Int): Response.ErrorListener {
        EventBus.getDefault().post(htmlErrorCode)
        return makeErrorListener(context, null, null, callback, redirect)
    }

    /**
     * Replaces the value of every key that UnauthorizedParams lists with "???" and returns the
     * JSON text. Empty values are left unchanged, and a null body returns "null".
     */
    fun getBodyToCrashlyticsWithoutUnauthorizedParams(body: JSONObject?): String{

        return try {
            if(body !=null) {

                val jsonIterator = body.keys()

                var keyStr: String?
                var keyvalue: String?

                while (jsonIterator.hasNext()) {

                    keyStr =
                        jsonIterator.next()

                    if (keyStr != null) {
                        if(UnauthorizedParams().params.contains(keyStr)){
                            keyvalue =
                                body.getString(keyStr)

                            if(keyvalue != null && keyvalue.isNotEmpty()){
                                // Writes into the passed object itself, so the caller's body is
                                // masked too; replacing an existing key's value does not change
                                // the key set being iterated.
                                body.put(keyStr, "???")
                            }
                        }
                    }
                }
            }

            "$body"
        } catch (e: Exception) {
            // On any failure the returned text describes the exception instead of holding the
            // body.
            TrackingError.send(e)
            "erro ao eliminar unathorized param: $e"
        }
    }

    private fun NoConnectionErrorLog(msg: String, error: VolleyError) {
        // An SSL peer verification failure is reported as a PinningCertificateException; every
        // other connection error is wrapped with its message.
        if (error.cause is SSLPeerUnverifiedException) {
            logExceptionToAnalytics(PinningCertificateException())
        } else {
            logExceptionToAnalytics(Exception(msg, error))
        }
    }

    private fun NetworkErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    private fun ServerErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    private fun AuthFailureErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    private fun ParseErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    private fun TimeoutErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    private fun UnknownErrorLog(msg: String, error: VolleyError) {
        logExceptionToAnalytics(Exception(msg, error))
    }

    /**
     * Every per-type log helper ends here, so all Volley errors reach TrackingError.send.
     */
    fun logExceptionToAnalytics(throwable: Throwable){
        TrackingError.send(throwable)
    }

    /**
     * Uses the same type order as the message selection, with NoConnectionError checked before its
     * parent NetworkError.
     */
    private fun logError(msg: String, error: VolleyError) {
        when (error) {
            is NoConnectionError -> NoConnectionErrorLog(msg, error)
            is NetworkError -> NetworkErrorLog(msg, error)
            is ServerError -> ServerErrorLog(msg, error)
            is AuthFailureError -> AuthFailureErrorLog(msg, error)
            is ParseError -> ParseErrorLog(msg, error)
            is TimeoutError -> TimeoutErrorLog(msg, error)
            else -> UnknownErrorLog(msg, error)
        }
    }

    /**
     * RxJava schedulers exposed as methods, so callers get them from the controller instead of
     * referring to Schedulers directly.
     */
    fun iOScheduler(): Scheduler = Schedulers.io()
    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun trackVolleyError(volleyError: VolleyError?) {
        volleyError?.let {
            trackNetworkResponse(it.networkResponse)
        }
    }

    /**
     * A null response leaves the previous value in place; the field is shared, so it holds
     * whichever response was tracked last.
     */
    fun trackNetworkResponse(networkResponse: NetworkResponse?) {
        networkResponse?.let {
            TrackingError.statusCode = it.statusCode.toString()
        }
    }

    private fun isAccessTokenValid(tokenSavedIn: Long, tokenExpirationInSeconds: Int): Boolean{
        // With expires_in 3600 the limit is 3,600,000 ms; if 1,000,000 ms have passed since the
        // save, the token is still valid.
        return (Calendar.getInstance().timeInMillis - tokenSavedIn) < tokenExpirationInSeconds.toMillis()
    }

    // Converts a duration in seconds to milliseconds
    private fun Int.toMillis(): Int = this * TIME_SECONDS

    /**
     * Each typed overload logs the request tag to Crashlytics before handing the request to the
     * shared VolleySingleton queue.
     */
    fun addToQueue(context: Context, jsonObjectRequest: CustomJsonObjectRequest) {
        crashlytics.log("method: ${jsonObjectRequest.tag}")
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest)
    }

    fun addToQueue(context: Context, jsonObjectRequest: JsonObjectRequest) {
        crashlytics.log("method: ${jsonObjectRequest.tag}")
        VolleySingleton.getInstance(context).addToRequestQueue(jsonObjectRequest)
    }

    fun addToQueue(context: Context, request: CustomJsonArrayRequest) {
        crashlytics.log("method: ${request.tag}")
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }

    /**
     * Unlike the typed overloads, this generic one adds the request without writing anything to
     * the Crashlytics log.
     */
    fun <T> addToQueue(context: Context, request: Request<T>) {
        VolleySingleton.getInstance(context).addToRequestQueue(request)
    }

}
