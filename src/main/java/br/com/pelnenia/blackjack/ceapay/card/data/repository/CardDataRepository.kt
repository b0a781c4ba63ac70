/*
 * Implements the domain card repository by passing every call straight to the remote card data
 * source and returning that source's flows unchanged. No mapping, caching or error handling
 * happens here, so results, failures and timing are exactly those of the data source.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.repository

import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import br.com.pelnenia.blackjack.ceapay.card.data.remote.CardDataSource
import br.com.pelnenia.blackjack.ceapay.card.domain.repository.CardRepository

class CardDataRepository(
    private val remoteDataSource: CardDataSource
) : CardRepository {
    /**
     * Return types are inferred from the data source, so they must stay compatible with the Flow
     * types that CardRepository declares.
     */
    override fun blockCard() = remoteDataSource.blockCard()

    override fun changePassword(params: ChangePasswordEntity) =
        remoteDataSource.changePassword(params)

    override fun checkCardStatus() =
        remoteDataSource.checkCardStatus()

    override fun checkPassword(params: TokenCheckEntity) =
        remoteDataSource.checkPassword(params)

    override fun createPassword(password: PasswordEntity) =
        remoteDataSource.createPassword(password)

    override fun generateCvv(token: GenerateCvvEntity) =
        remoteDataSource.generateCvv(token)

    override fun recoverPassword(
        params: NewPasswordEntity
    ) = remoteDataSource.recoverPassword(params)

    /**
     * The domain name sendEmailCode maps onto the data source's requestEmail, and the call takes
     * no arguments.
     */
    override fun sendEmailCode() =
        remoteDataSource.requestEmail()

    override fun unblockCard(unlockCardEntity: UnlockCardEntity) =
        remoteDataSource.unblockCard(unlockCardEntity)
}
