/*
 * Declares the card operations the domain layer relies on: blocking and unblocking, password
 * check, creation, change and recovery, CVV generation, card status and an email code request.
 * Each operation returns a Flow, and the operations with no payload emit Unit.
 */
package br.com.pelnenia.blackjack.ceapay.card.domain.repository

import br.com.pelnenia.blackjack.ceapay.card.data.entity.CardStatusEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.CvvEntityResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordResponse
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import kotlinx.coroutines.flow.Flow

interface CardRepository {
    fun blockCard(): Flow<Unit>
    fun changePassword(params: ChangePasswordEntity): Flow<Unit>
    fun checkCardStatus(): Flow<CardStatusEntity>
    fun checkPassword(params: TokenCheckEntity): Flow<PasswordResponse>
    /**
     * The use case copies the status from this PasswordResponse into the shared user data.
     */
    fun createPassword(password: PasswordEntity): Flow<PasswordResponse>
    fun generateCvv(token: GenerateCvvEntity): Flow<CvvEntityResponse>
    fun recoverPassword(params: NewPasswordEntity): Flow<Unit>
    fun sendEmailCode(): Flow<Unit>
    fun unblockCard(unlockCardEntity: UnlockCardEntity): Flow<Unit>
}
