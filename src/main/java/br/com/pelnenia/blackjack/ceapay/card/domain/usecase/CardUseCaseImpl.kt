/*
 * Implements the card use cases by delegating to the card repository, encrypting passwords first
 * and reading user details from preferences. Entities that carry passwords are changed in place,
 * with the plain value replaced by its encrypted form before the repository sees it.
 * createPassword also records the card status returned by the server in the shared user data
 * provider, and it emits only after the repository flow has finished.
 */
package br.com.pelnenia.blackjack.ceapay.card.domain.usecase

import br.com.pelnenia.blackjack.ceapay.card.data.entity.CardStatusEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import br.com.pelnenia.blackjack.ceapay.card.domain.repository.CardRepository
import br.com.pelnenia.blackjack.ceapay.security.data.PreferencesRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.security.providers.cryptography.CardPasswordEncrypt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow

class CardUseCaseImpl(
    private val cardRepository: CardRepository,
    private val preferences: PreferencesRepository,
    private val userData: UserDataProvider,
    private val cardPasswordEncrypt: CardPasswordEncrypt
) : CardUseCase {

    override fun blockCard(): Flow<Unit> {
        return cardRepository.blockCard()
    }

    /**
     * Encryption runs when this method is called, not when the flow is collected, and it
     * overwrites both fields of the caller's entity. Passing the same entity again would therefore
     * encrypt values that are already encrypted.
     */
    override fun changePassword(params: ChangePasswordEntity): Flow<Unit> {
        params.actualPassword = cardPasswordEncrypt.encrypt(params.actualPassword)
        params.newPassword = cardPasswordEncrypt.encrypt(params.newPassword)

        return cardRepository.changePassword(params)
    }

    override fun checkCardStatus(): Flow<CardStatusEntity> {
        return cardRepository.checkCardStatus()
    }

    override fun checkCardWithToken(password: TokenCheckEntity): Flow<PasswordResponse> {
        return cardRepository.checkPassword(password)
    }

    /**
     * Here encryption runs inside the flow builder, so it happens on each collection. The single
     * Unit is emitted only after the repository flow completes, and an error from the repository
     * means it is never emitted.
     */
    override fun createPassword(password: PasswordEntity) = flow<Unit> {
        password.apply {
            this.password = cardPasswordEncrypt.encrypt(this.password)
        }

        collect(password)
        emit(Unit)
    }

    /**
     * Each value the repository emits overwrites userData.idStatus, so the status from the last
     * emission is the one kept.
     */
    private suspend fun collect(password: PasswordEntity) {
        cardRepository.createPassword(password).collectLatest {
            userData.idStatus = it.idStatusCartao
        }
    }

    override fun generateCvv(token: GenerateCvvEntity): Flow<CvvEntityResponse> {
        return cardRepository.generateCvv(token)
    }

    /**
     * A missing preference becomes an empty string.
     */
    override fun getLoggedUserEmail() = flow {
        emit(preferences.getString("user_email_secured_preference") ?: "")
    }

    override fun getLoggedUserName(): Flow<String> = flow {
            emit(preferences.getString("user_name_secured_preference") ?: "")
    }

    override fun recoverPassword(params: NewPasswordEntity): Flow<Unit> {
        params.apply {
            newPassword = cardPasswordEncrypt.encrypt(newPassword)
        }

        return cardRepository.recoverPassword(params)
    }

    override fun sendEmailCode(): Flow<Unit> {
        return cardRepository.sendEmailCode()
    }

    override fun unblockCard(unlockCardEntity: UnlockCardEntity): Flow<Unit> {
        return cardRepository.unblockCard(unlockCardEntity)
    }


}
