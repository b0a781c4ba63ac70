/*
 * Shows the security submenu and fills its list synchronously from
 * ProfileSecurityViewModel.getSecurityItems during setup, rather than waiting for an observed
 * response. The card password entry starts an activity by its fully qualified class name. The
 * biometrics entry navigates to a new ProfileBiometricFragment under the back stack name
 * PROFILE_SECURITY_BACK_STACK.
 */
package br.com.pelnenia.blackjack.ceapay.profile.profile.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.ProfileSecurityViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.GenericProfileItemListFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem.SecurityEnum

class ProfileSecurityMenuFragment :
    GenericProfileItemListFragment<ProfileSecurityViewModel>() {

    companion object {
        fun newInstance() = ProfileSecurityMenuFragment()
    }

    private fun goToChangePasswordActivity() =
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity"
        )

    private fun navigateToBiometrics() =
        navigateTo(
            ProfileBiometricFragment.newInstance(),
            "PROFILE_SECURITY_BACK_STACK"
        )

    override val screenTitle = R.string.profile_security

    /**
     * Any entry other than the two security items shows the generic error instead of navigating.
     */
    override fun onItemClick(item: GenericArrowRightListItem.EnumItem) {
        when (item) {
            SecurityEnum.CARD_PASSWORD -> {
                goToChangePasswordActivity()
            }
            SecurityEnum.BIOMETRICS -> {
                navigateToBiometrics()
            }
            else -> {
                showGenericError()
            }
        }
    }

    override fun doAdditionalSetupTasks() {
        handleResponse(
            viewModel.getSecurityItems()
        )
    }
}
