/*
 * Contract for registering a user from a CreateUserEntity. It is called like a function and
 * signals completion through a Unit flow.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.domain.usecase

import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.CreateUserEntity

import kotlinx.coroutines.flow.Flow

interface CreateUserUseCase {
    operator fun invoke(data: CreateUserEntity): Flow<Unit>
}
