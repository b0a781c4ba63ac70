/*
 * Reports an expired session only for listed endpoints, and only when the stored token is not a
 * valid user token.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import com.cysario.appcea.data.authV2.security.accessToken.local.AccessTokenLocalDataSourceV2

class ShouldReturnSessionExpiredUseCaseImpl(
    val dataSource: AccessTokenLocalDataSourceV2,
    val endpointsToValidate: List<String>
) : ShouldReturnSessionExpiredUseCase {
    override operator fun invoke(endpoint: String): Boolean {
        // The match is on the exact string: with "/orders" listed, "/orders/1" returns false.
        if (!endpointsToValidate.contains(endpoint)) {
            return false
        }

        if (
            dataSource.isUserToken() &&
            dataSource.isValid(dataSource.requestToken())
        ) {
            return false
        }
        return true
    }
}
