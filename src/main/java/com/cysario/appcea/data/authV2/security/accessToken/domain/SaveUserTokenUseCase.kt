/*
 * Suspending contract that takes a bearer token and returns a DataResult.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import br.com.pelnenia.appb2c.data.repository.model.DataResult

interface SaveUserTokenUseCase {
    suspend operator fun invoke(bearerToken: String): DataResult<Any>
}
