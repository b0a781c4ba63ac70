/*
 * Contract for submitting a new password together with its access key and login.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import kotlinx.coroutines.flow.Flow

interface ResetPassUseCase {
    fun resetPass(accessKey: String, login: String, newPassword: String): Flow<Unit>
}
