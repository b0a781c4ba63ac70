/*
 * Implements that contract by returning, unchanged, the string from a call into the native
 * library.
 */
package com.cysario.appcea.data.authV2.security.accessToken.domain

import br.com.pelnenia.core.CEANativeLib

class GetBasicAuthenticationByEnvironmentImpl: GetBasicAuthenticationByEnvironment {
    override fun invoke(): String = CEANativeLib.a()

    companion object {
        private const val RELEASE_BUILD_TYPE = "release"
    }
}
