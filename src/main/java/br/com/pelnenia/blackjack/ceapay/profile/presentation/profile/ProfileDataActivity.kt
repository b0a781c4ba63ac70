/*
 * Hosts MyAccountFragment: right after the base container activity's onCreate, it shows a new
 * instance under PROFILE_DATA_ACTIVITY_BACK_STACK and leaves all screen logic to that fragment;
 * ProfileViewModel is only the type argument given to the base class.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.MyAccountFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileViewModel

class ProfileDataActivity : BaseContainerActivity<ProfileViewModel>() {
    companion object {
        const val PROFILE_DATA_ACTIVITY_BACK_STACK = "profile_data_activity_back_stack"
        const val KEY_SCREEN_TYPE = "key_screen_type_for_profile"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigateTo(MyAccountFragment.newInstance(), PROFILE_DATA_ACTIVITY_BACK_STACK)
    }
}
