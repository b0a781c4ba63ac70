/*
 * Builds the reset request for the forgot-password repository and encrypts the new password before
 * it leaves the domain layer. The access key and login pass through unchanged.
 */
package br.com.pelnenia.blackjack.ceapay.login.domain.useCases.credentials

import br.com.pelnenia.blackjack.ceapay.login.domain.repository.ForgotPasswordRepository
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.ResetPassEntity
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import kotlinx.coroutines.flow.Flow

class ResetPassUseCaseImpl(
    private val repository: ForgotPasswordRepository,
    private val encrypt: CardPasswordEncrypt
): ResetPassUseCase {
    /**
     * The login is given to the encryptor along with the password, and it is also sent as userId.
     */
    override fun resetPass(accessKey: String, login: String, newPassword: String): Flow<Unit> {
        return repository.resetPass(
            ResetPassEntity(
                accessKey = accessKey,
                userId = login,
                newPassword = encrypt.encrypt(newPassword,login)
            )
        )
    }
}
