/*
 * Defines the card actions callers can use, adding lookups of the logged-in user's name and email
 * to the repository operations. It differs from CardRepository in two places: password checking is
 * named checkCardWithToken, and createPassword emits Unit instead of the server response.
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
import kotlinx.coroutines.flow.Flow

interface CardUseCase {
    fun blockCard(): Flow<Unit>
    fun changePassword(params: ChangePasswordEntity): Flow<Unit>
    fun checkCardStatus(): Flow<CardStatusEntity>
    fun checkCardWithToken(password: TokenCheckEntity): Flow<PasswordResponse>
    /**
     * Emits Unit rather than PasswordResponse, because the implementation stores the response's
     * status itself.
     */
    fun createPassword(password: PasswordEntity): Flow<Unit>
    fun generateCvv(token: GenerateCvvEntity): Flow<CvvEntityResponse>
    /**
     * Both user lookups emit an empty string when nothing is stored.
     */
    fun getLoggedUserEmail(): Flow<String>
    fun getLoggedUserName(): Flow<String>
    fun recoverPassword(params: NewPasswordEntity): Flow<Unit>
    fun sendEmailCode(): Flow<Unit>
    fun unblockCard(unlockCardEntity: UnlockCardEntity): Flow<Unit>
}
