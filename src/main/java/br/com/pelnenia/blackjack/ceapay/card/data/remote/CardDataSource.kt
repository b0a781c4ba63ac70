/*
 * Exposes every CardAPI request to callers by passing it, unchanged, into the call block inherited
 * from BaseDataSource. Each method therefore returns whatever call builds around the API result,
 * not the raw response. The class holds no state beyond the injected API.
 */
package br.com.pelnenia.blackjack.ceapay.card.data.remote

import br.com.pelnenia.blackjack.ceapay.card.data.entity.ChangePasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.GenerateCvvEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.NewPasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.PasswordEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.TokenCheckEntity
import br.com.pelnenia.blackjack.ceapay.card.data.entity.UnlockCardEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseDataSource

/**
 * The API arrives through the constructor, so a different CardAPI implementation can be supplied
 * without changing these methods.
 */
class CardDataSource(private val api: CardAPI) : BaseDataSource() {

    /**
     * The lambda invokes a suspend function, so call must take a suspending block, and these
     * methods do not suspend themselves.
     */
    fun createPassword(password: PasswordEntity) = call {
        api.createPassword(password)
    }

    fun checkPassword(params: TokenCheckEntity) = call {
        api.checkPassword(params)
    }

    fun changePassword(params: ChangePasswordEntity) = call {
        api.changePassword(params)
    }

    fun recoverPassword(params: NewPasswordEntity) = call {
        api.recoverPassword(params)
    }

    fun generateCvv(token: GenerateCvvEntity) = call {
        api.generateCvv(token)
    }

    fun unblockCard(unlockCardEntity: UnlockCardEntity) = call {
        api.unblockCard(unlockCardEntity)
    }

    /**
     * Here the API returns Unit, so call wraps no payload and callers see only the outcome.
     */
    fun blockCard() = call {
        api.blockCard()
    }

    fun requestEmail() = call {
        api.requestEmail()
    }

    fun checkCardStatus() = call {
        api.checkCardStatus()
    }
}
