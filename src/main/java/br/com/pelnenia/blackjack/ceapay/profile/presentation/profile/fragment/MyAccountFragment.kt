/*
 * Shows the My Account menu and routes each chosen item to a profile screen or a card activity.
 * initView hides the list while takeSelfieIfNeeded runs. Only proceed shows the list again and
 * unlocks the screen, while onUnicoError closes the activity instead. Items are requested with
 * requestPersonalInfoData and reach handleResponse through personalInfoData.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.MyAccountViewModel
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.base.GenericProfileItemListFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unlockScreen

class MyAccountFragment : GenericProfileItemListFragment<MyAccountViewModel>() {

    companion object {
        fun newInstance() = MyAccountFragment()
    }

    override val editFlow get() = EditFlow.MY_ACCOUNT
    override val screenTitle get() = R.string.my_account_title
    override val backStack get() = "profile_data_activity_back_stack"


    override fun initView() {
        super.initView()
        binding.genericProfileContainer.hide()
        takeSelfieIfNeeded()
    }

    override fun requestViewModelItems() {
        viewModel.requestPersonalInfoData()
    }

    override fun subscribeToViewModelResponses() {
        // Null emissions are skipped and never reach handleResponse.
        viewModel.personalInfoData.observe(this) { it?.let(::handleResponse) }
    }

    override fun onItemClick(item: GenericArrowRightListItem.EnumItem) {
        when (item) {
            // Profile screens are pushed under the same back-stack name that backStack returns.
            // Card screens are started from fully qualified class name strings, so renaming those
            // activities means changing these strings too.
            GenericArrowRightListItem.MyAccountEnum.PROFILE_DATA ->
                navigateTo(PersonalInfoFragment.newInstance(), "profile_data_activity_back_stack")

            GenericArrowRightListItem.MyAccountEnum.PROFILE_ADDRESS ->
                navigateTo(PersonalAddressFragment.newInstance(), "profile_data_activity_back_stack")

            GenericArrowRightListItem.MyAccountEnum.CARD_DATA ->
                startActivityByName("br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity.CheckCardDataByPasswordActivity")

            GenericArrowRightListItem.MyAccountEnum.CARD_PASSWORD ->
                startActivityByName("br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity")

            else -> {
                // Any other item, including items from other enums, shows the generic error.
                showGenericError()
            }
        }
    }

    /**
     * The token is not used here. Showing the container is what reveals the menu that initView
     * hid.
     */
    override fun proceed(token: String) {
        binding.genericProfileContainer.show()
        activity?.unlockScreen()
    }

    override fun onUnicoError() {
        activity?.finish()
    }

}
