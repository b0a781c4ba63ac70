/*
 * Builds the header set for an outgoing OkHttp request, choosing a header family from the
 * request's header type. For regular authenticated calls it sends the saved refresh token through
 * the repository to get a token, puts it in Authorization on DefaultHeaders, then lets a block add
 * monitoring data and the x-iv-key and x-a-str pair. New-authentication and token-refresh calls
 * use RefreshHeaders with no token lookup. getHeaders blocks the calling thread on these flows and
 * turns any failure into null.
 */
package br.com.pelnenia.blackjack.ceapay.security.providers

import br.com.pelnenia.blackjack.ceapay.security.data.headers.ApiHeader
import br.com.pelnenia.blackjack.ceapay.security.data.headers.DefaultHeaders
import br.com.pelnenia.blackjack.ceapay.security.data.headers.RefreshHeaders
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthBody
import br.com.pelnenia.blackjack.ceapay.security.domain.model.auth0.AuthEntity
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.extensions.collectResult
import br.com.pelnenia.blackjack.ceapay.security.extensions.getHeaderType
import br.com.pelnenia.blackjack.ceapay.security.monitoring.ApiMonitoring
import br.com.pelnenia.blackjack.ceapay.security.util.ApiHeadersHelper
import br.com.pelnenia.blackjack.ceapay.security.util.DigestUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request

class ApiHeadersProvider(
    private val authRepository: AuthRepository,
    private val apiMonitoring: ApiMonitoring
) : ApiHeaders {

    internal fun addHeaderMonitoring(apiHeader: ApiHeader, request: Request) {
        apiMonitoring.monitorHeader(apiHeader, request)
    }

    internal fun addHeaderWithXIvKey(apiHeader: ApiHeader) {
        ApiHeadersHelper.generateXIvKey { key ->
            apiHeader["x-iv-key"] = key
            // The salt is derived from the key just stored, so x-a-str stays tied to this
            // request's x-iv-key; a null digest makes x-a-str an empty string.
            ApiHeadersHelper.generateSalt(key) { salt ->
                // x-a-str is sha256(sha256(PASS_IV) + salt)
                val xAStr = DigestUtils.sha256(DigestUtils.sha256(ApiHeadersHelper.PASS_IV) + salt) ?: ""
                apiHeader["x-a-str"] = xAStr
            }
        }
    }

    /**
     * Issues a new token request each time the flow is collected; any exception thrown while
     * awaiting it ends in the catch in getHeaders, which returns null.
     */
    private fun getAccessToken(): Flow<String> = flow {
        val authEntity: AuthEntity = authRepository.requestSavedToken(
            AuthBody.refreshToken(authRepository.getSavedRefreshToken())
        ).collectResult()
        // Token type, one space, then access token: "Bearer" and "abc" give "Bearer abc".
        emit("${authEntity.tokenType} ${authEntity.accessToken}")
    }

    internal fun getDefaultHeaders(action: ApiHeader.() -> Unit): Flow<Headers> = flow {
        val apiHeader = DefaultHeaders().apply {
            val accessToken = getAccessToken().collectResult()
            // The space means the value is blank only when both parts are blank, as in " "; then
            // no Authorization header is added.
            if (accessToken.isNotBlank()) {
                put("Authorization", accessToken)
            }
            // The block runs after Authorization is put, on the same header object.
            action()
        }
        emit(apiHeader.toHeaders())
    }

    /**
     * Unlike getDefaultHeaders, builds synchronously, with no token lookup and no Authorization
     * header.
     */
    internal fun getRefreshTokenHeaders(action: ApiHeader.() -> Unit): Headers {
        val apiHeader = RefreshHeaders().apply {
            action()
        }
        return apiHeader.toHeaders()
    }

    /**
     * runBlocking holds the calling thread until any token request and the header building finish.
     */
    override fun getHeaders(request: Request): Headers? = runBlocking {
        try {
            // The when covers all three enum values, so it needs no else; adding a value requires
            // a new branch.
            when (request.getHeaderType()) {
                APIHeaderType.HEADER_FOR_REGULAR_AUTH_REQUESTS -> {
                    getDefaultHeaders {
                        addHeaderMonitoring(this, request)
                        addHeaderWithXIvKey(this)
                    }.collectResult()
                }
                APIHeaderType.HEADER_FOR_NEW_AUTHENTICATION, APIHeaderType.HEADER_FOR_REFRESHING_TOKEN -> {
                    getRefreshTokenHeaders {
                        addHeaderMonitoring(this, request)
                        addHeaderWithXIvKey(this)
                    }
                }
            }
        } catch (e: Throwable) {
            null
        }
    }

    enum class APIHeaderType {
        HEADER_FOR_NEW_AUTHENTICATION,
        HEADER_FOR_REFRESHING_TOKEN,
        HEADER_FOR_REGULAR_AUTH_REQUESTS
    }
}
