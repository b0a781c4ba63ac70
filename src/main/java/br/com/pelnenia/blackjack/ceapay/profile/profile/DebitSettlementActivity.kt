/*
 * Shows the status of a debit settlement. The SettlementEntity passed in the launching intent is
 * read lazily and handed to SettlementStatusFragment, which is opened in onCreate under a fixed
 * back-stack name.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.SettlementEntity
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.SettlementStatusFragment

class DebitSettlementActivity : BaseContainerActivity<BaseViewModel>() {

    companion object {
        const val SETTLEMENT_ACTIVITY_BACK_STACK = "settlement_activity_back_stack"
        const val EXTRA_SETTLEMENT_ENTITY = "extra_settlement_entity"
    }

    /**
     * First read in onCreate. If the intent has no extras, or the extra is missing or of another
     * type, the value is not a SettlementEntity and IllegalArgumentException is thrown, so the
     * launcher must put one under EXTRA_SETTLEMENT_ENTITY.
     */
    private val settlementEntity by lazy {
        val value = intent.extras?.get(EXTRA_SETTLEMENT_ENTITY)
        if (value !is SettlementEntity) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$EXTRA_SETTLEMENT_ENTITY\" from type ${SettlementEntity::class.java}"
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(
            SettlementStatusFragment.newInstance(settlementEntity),
            SETTLEMENT_ACTIVITY_BACK_STACK
        )
    }
}
