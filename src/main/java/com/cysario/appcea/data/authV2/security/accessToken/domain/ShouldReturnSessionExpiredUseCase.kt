/*
 * Contract deciding whether a request to an endpoint counts as session-expired.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

interface ShouldReturnSessionExpiredUseCase {
    operator fun invoke(endpoint: String): Boolean
}
