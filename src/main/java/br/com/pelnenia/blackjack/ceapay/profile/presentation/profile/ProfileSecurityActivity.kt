/*
 * Hosts ProfileBiometricFragment: after the base container activity's onCreate, it shows a new
 * instance under PROFILE_SECURITY_BACK_STACK, so this activity holds no screen logic beyond
 * choosing that first fragment and its back-stack name.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileSecurityViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.ProfileBiometricFragment

class ProfileSecurityActivity: BaseContainerActivity<ProfileSecurityViewModel>() {

    companion object {
        const val PROFILE_SECURITY_BACK_STACK = "PROFILE_SECURITY_BACK_STACK"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(ProfileBiometricFragment.newInstance(), PROFILE_SECURITY_BACK_STACK)
    }
}
