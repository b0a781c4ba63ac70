/*
 * Contract for a no-argument call that yields a basic authentication string.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

interface GetBasicAuthenticationByEnvironment {
    operator fun invoke(): String
}
