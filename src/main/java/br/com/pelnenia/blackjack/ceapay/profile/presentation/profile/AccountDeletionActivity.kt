/*
 * Hosts the account deletion screen: once the base container activity finishes its own onCreate,
 * it shows a new AccountDeletionFragment under ACCOUNT_DELETION_BACK_STACK, and that fragment does
 * all the loading and display.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.AccountDeletionFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileSecurityViewModel

class AccountDeletionActivity : BaseContainerActivity<ProfileSecurityViewModel>() {

    companion object {
        const val ACCOUNT_DELETION_BACK_STACK = "ACCOUNT_DELETION_BACK_STACK"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(AccountDeletionFragment.newInstance(), ACCOUNT_DELETION_BACK_STACK)
    }
}
