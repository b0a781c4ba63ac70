/*
 * Registers a user in two steps. It first encrypts the entity's password with CardPasswordEncrypt,
 * using the CPF, and then hands the same entity to CreateUserRepository.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.repository.CreateUserRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt

import kotlinx.coroutines.flow.Flow

class CreateUserUseCaseImpl(
    private val createUserRepository: CreateUserRepository,
    private val cardPasswordEncrypt: CardPasswordEncrypt
) : CreateUserUseCase {

    override operator fun invoke(data: CreateUserEntity): Flow<Unit> {
        // This replaces the password on the caller's entity in place, and it does so when invoke
        // is called, not when the flow is collected. The entity must therefore hold the plain
        // password each time it is passed in.
        data.password = cardPasswordEncrypt.encrypt(data.password, data.cpf)
        return createUserRepository.createUser(data)
    }
}
