/*
 * Hosts the email-change flow. On creation it runs ProfileModule.init() and then opens the
 * biometric check fragment as the first screen, with enter and exit animations set to 0.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.profile.di.ProfileModule
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ChangePersonalContactDataEmailBiometricFragment

class ChangePersonalContactDataEmailActivity : BaseContainerActivity<BaseViewModel>() {

    companion object {
        /**
         * Back-stack name used when this activity opens its first fragment; the biometric fragment
         * also returns it as its backStack and uses it again when it moves on to the email form.
         */
        const val CHANGE_PERSONAL_CONTACT_DATA_EMAIL_ACTIVITY =
            "change_personal_contact_data_email_activity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ProfileModule.init()
        navigateTo(
            ChangePersonalContactDataEmailBiometricFragment.newInstance(),
            CHANGE_PERSONAL_CONTACT_DATA_EMAIL_ACTIVITY,
            enterAnimation = 0,
            exitAnimation = 0
        )
    }
}
