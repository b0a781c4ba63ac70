/*
 * Builds the request, attaches the API key from the remote feature settings and reports whether
 * the HTTP call succeeded. Any exception thrown along the way is passed to the base repository's
 * parseErrorResponse, and the result of that call is what gets thrown.
 */
package com.cysario.appcea.util.firebasetoken.data.respository

import br.com.pelnenia.core.remoteConfig.model.FeatureSearch
import com.cysario.appcea.util.firebasetoken.data.model.request.FirebaseTokenRequest
import com.cysario.appcea.util.firebasetoken.data.remote.FirebaseTokenApi
import ela.cea.app.common.base.BaseRepository

class FirebaseTokenRepositoryImpl(
    private val firebaseTokenApi: FirebaseTokenApi,
    private val featureSearch: FeatureSearch?,
) : BaseRepository(), FirebaseTokenRepository {


    override suspend fun sendFirebaseToken(email: String, token: String) =
            try {
                val request = FirebaseTokenRequest(
                        email = email,
                        token = token
                )
                // A null at featureSearch, settings or apiKey still lets the call go ahead, using
                // an empty header value.
                val apiSourceToken = featureSearch?.settings?.apiKey ?: ""
                val response = firebaseTokenApi.sendFirebaseToken(
                    body = request,
                    apiKey = apiSourceToken
                )
                // True only for status codes 200 to 299; any other status returns false without
                // throwing.
                response.isSuccessful
            } catch (exception: Exception) {
                throw parseErrorResponse(exception)
            }
}
