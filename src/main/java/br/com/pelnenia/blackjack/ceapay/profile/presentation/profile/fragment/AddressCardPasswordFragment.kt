/*
 * Asks for the card password before an address change is saved. The address arrives in the
 * fragment arguments, and a proceed click sends it with the typed password to editAddress. The
 * view model answers through newAddress, which initView subscribes to after the base setup.
 * onCheckResult then re-enables the button and shows one outcome.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSuccessDialog
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.AddressEntity
import br.com.pelnenia.blackjack.ceapay.profile.data.entity.ProfileData
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.base.BaseCardPasswordFragment
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.AddressCardPasswordViewModel

class AddressCardPasswordFragment : BaseCardPasswordFragment<AddressCardPasswordViewModel>() {

    companion object {
        private const val EXTRA_PROFILE_DATA = "extra_profile_data"

        /**
         * The address is stored as a Parcelable under EXTRA_PROFILE_DATA, but only an
         * AddressEntity is read back later.
         */
        fun newInstance(address: ProfileData) = AddressCardPasswordFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_PROFILE_DATA, address)
            }
        }
    }

    /**
     * Missing arguments and a ProfileData of another type both give an empty AddressEntity, so
     * editAddress always receives a non-null entity.
     */
    private val currentProfileData: AddressEntity by lazy {
        (arguments?.get(EXTRA_PROFILE_DATA) as? AddressEntity) ?: AddressEntity()
    }

    override fun initView() {
        super.initView()
        setupObservables()
    }

    override fun getTitleAndBody(): Pair<String, String> {
        return Pair(
            getString(R.string.address_card_password_title),
            getString(R.string.address_card_password_body)
        )
    }

    override fun onProceedClick(password: String) {
        viewModel.editAddress(currentProfileData, password)
    }

    private fun setupObservables() {
        viewModel.newAddress.observe(this, ::onCheckResult)
    }

    private fun onCheckResult(result: Triple<Boolean, String, Boolean>) {
        with(binding) {
            // The button is re-enabled on every result, and the dialog step below runs only if
            // this block's value is non-null.
            proceedBt.activate()
        }?.also {
            // The blocked flag is checked first, so (true, "", true) redirects to the blocked card
            // screen without a success dialog. Otherwise second holds the error text.
            when {
                result.third -> redirectToBlockedCard()
                result.first -> activity?.showSuccessDialog(
                    title = getString(R.string.address_changed_dialog_title),
                    bodyText = getString(R.string.address_changed_dialog_body)
                )
                else -> activity?.showErrorDialog(body = result.second)
            }
        }
    }

}
