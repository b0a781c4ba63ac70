/*
 * Hosts the active-debts screen. It copies the mandatory user name from the intent extras into a
 * new arguments bundle for ActiveDebtsFragment, under the same key, then shows that fragment under
 * its own back-stack name.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.fragment.ActiveDebtsFragment

class ActiveDebtsActivity : BaseContainerActivity<BaseViewModel>() {
    companion object {
        /**
         * Used both as the intent extra key and as the fragment argument key. The fragment reads
         * this same string as a literal, so the two must stay equal.
         */
        const val KEY_USER_NAME = "debts_activity_key_user_name"
        const val ACTIVE_DEBTS_ACTIVITY_BACK_STACK = "active_debts_activity_back_stack"
    }

    // The user name extra is mandatory
    private val userName: String by lazy {
        val value = intent.extras?.get(KEY_USER_NAME)
        // `!is String` is also true for null, so a missing bundle or key throws just as a wrongly
        // typed value does.
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"$KEY_USER_NAME\" from type " + String::class.java
            )
        }
        value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // userName is first evaluated while this bundle is built, so a missing name fails in
        // onCreate, before any navigation.
        val fragment = ActiveDebtsFragment.newInstance().apply {
            arguments = Bundle().apply {
                putString(KEY_USER_NAME, userName)
            }
        }
        navigateTo(fragment, ACTIVE_DEBTS_ACTIVITY_BACK_STACK)
    }
}
