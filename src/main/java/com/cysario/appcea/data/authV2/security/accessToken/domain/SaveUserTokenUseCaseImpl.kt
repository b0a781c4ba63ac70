/*
 * Validates a Base64 bearer token and pulls the GUID from its decoded, colon-separated text. It
 * stores that GUID in the session manager and the cache view model, on the IO dispatcher.
 * Malformed input throws rather than returning a failure result.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import br.com.pelnenia.appb2c.data.repository.model.Success

import com.cysario.appcea.data.authV2.security.accessToken.exception.InvalidBase64FormatException
import com.cysario.appcea.data.authV2.security.accessToken.exception.InvalidGuidFormatException
import com.cysario.appcea.restruct.util.CacheViewModel
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.Validator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okio.ByteString.Companion.decodeBase64

class SaveUserTokenUseCaseImpl(
    private val sessionManager: SessionManager,
    private val cacheViewModel: CacheViewModel
): SaveUserTokenUseCase {
    override suspend operator fun invoke(bearerToken: String): Success<Any> = withContext(Dispatchers.IO) {
        if (!Validator.isValidBase64(bearerToken)) {
            throw InvalidBase64FormatException()
        }

        // The decoded token is made of colon-separated parts; the user GUID is one of them.
        val slices = bearerToken.decodeBase64()?.utf8()?.split(":")
        // For decoded text "x:y:z" the parts are [x, y, z] and index 2 gives "z"; fewer than three
        // parts give null, which goes to the GUID check.
        val guid = slices?.getOrNull(GUID_SLICE_INDEX)

        if (!Validator.isValidGuid(guid)) {
            throw InvalidGuidFormatException()
        }

        sessionManager.token = guid.orEmpty()
        cacheViewModel.saveUseToken(guid.orEmpty())
        cacheViewModel.saveToken(guid.orEmpty())
        Success(Any())
    }

    companion object {
        private const val GUID_SLICE_INDEX = 2
    }
}
