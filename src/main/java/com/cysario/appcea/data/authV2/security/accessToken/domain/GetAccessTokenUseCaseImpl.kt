/*
 * Builds the authorization header from the locally stored token. When that token is invalid, it
 * fetches a new one: with the session's stored credentials if remote-config background login
 * allows, otherwise at application level. Every path saves to the local data source and then reads
 * back from it. Explicit sign-in also passes the stored token to the save use case.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.remoteConfig.model.BackgroundLogin

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysario.appcea.data.authV2.security.accessToken.generateTokenHeader
import com.cysario.appcea.data.authV2.security.accessToken.local.AccessTokenLocalDataSourceV2
import com.cysario.appcea.data.authV2.security.accessToken.repository.AccessTokenRepository
import com.cysario.appcea.util.SessionManager

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAccessTokenUseCaseImpl(
    private val repository: AccessTokenRepository,
    private val localDataSource: AccessTokenLocalDataSourceV2,
    private val sessionManager: SessionManager,
    private val saveUserTokenUseCase: SaveUserTokenUseCase,
    private val remoteConfig: FirebaseRemoteConfigProvider
) : GetAccessTokenUseCase {

    override val accessToken: String
        get() {
            // Locking serializes refreshes, so a caller waiting here reads the token the previous
            // holder just saved instead of requesting another.
            synchronized(this) {
                val response = localDataSource.requestToken()
                return if (localDataSource.isValid(response)) response.generateTokenHeader() else requestNewToken()
            }
        }

    /**
     * Parsed from remote config on first access only; nullable since Gson may return null.
     */
    private val backgroundLoginControl: BackgroundLogin? by lazy {
        Gson().fromJson<BackgroundLogin>(
            remoteConfig.getString("backgroundLogin"),
            object : TypeToken<BackgroundLogin>() {}.type
        )
    }

    /**
     * Null whenever background login is disabled, even if settings exist, which makes
     * isValidEndpoint false.
     */
    override val backgroundLoginSettings: BackgroundLogin.BackgroundLoginSettings? by lazy {
        if (backgroundLoginControl?.enable == true) {
            backgroundLoginControl?.settings
        } else {
            null
        }
    }

    private fun authApp() {
        repository.getApplicationAccessToken()?.let {
            localDataSource.save(it)
        }
    }

    private fun authUser() {
        try {
            // A null result saves nothing and does not fall back, so requestNewToken then reads
            // the previously stored token.
            repository.getUserAccessTokenSync(
                email = sessionManager.getEmailOrEmpty(),
                password = sessionManager.getPasswordOrEmpty()
            )?.let {
                localDataSource.save(it)
            }
        } catch (e: Exception) {
            authApp()
        }
    }

    override suspend fun getUserAccessToken(email: String, password: String): DataResult<Any> =
        withContext(Dispatchers.IO) {
            // If the request returns null, the token already stored is read instead and still goes
            // to the save use case, whose validation errors propagate.
            repository.getUserAccessToken(email = email, password = password)
                ?.also { localDataSource.save(it) }
                .run { localDataSource.requestToken().accessToken }
                .let { saveUserTokenUseCase(it) }
        }

    override fun refreshUserIdToken(requestPath: String) {
        if (isValidEndpoint(requestPath)) {
            // Read only for its side effect of refreshing an invalid stored token; the header is
            // discarded.
            accessToken
        }
    }

    private fun isValidEndpoint(requestPath: String): Boolean {
        var isValid = false
        backgroundLoginSettings?.endpointsToLoginWithoutSensedia?.forEach { pattern ->
            if (Regex(pattern).containsMatchIn(requestPath)) {
                isValid = true
            }
        }
        return isValid
    }

    private fun requestNewToken(): String = run {
        if (isBackgroundLoginAvailable()) {
            authUser()
        } else {
            authApp()
        }
        localDataSource.requestToken().generateTokenHeader()
    }

    private fun isBackgroundLoginAvailable() =
        backgroundLoginControl?.enable == true && sessionManager.isLoggedIn() &&
                sessionManager.getEmailOrEmpty().isNotEmpty() &&
                sessionManager.getPasswordOrEmpty().isNotEmpty()
}
