/*
 * Handles the address step of the express flow on top of the shared address form. On advance it
 * reads the form fields and stores them in the view model shared with the host activity. It then
 * moves to the mother's-name step on the same back stack. A missing or non-numeric street number
 * stops the step before anything is stored.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.address.model.StateUtil
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.fragment.AddressFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.OnboardingExpressActivity.Companion.ONBOARDING_EXPRESS_BACK_STACK
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.viewModel.OnboardingExpressViewModel

import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ExpressAddressFragment: AddressFragment() {

    companion object {
        fun newInstance() = ExpressAddressFragment()
    }

    val activityViewModel by activityViewModel<OnboardingExpressViewModel>()

    override fun onBtAdvanceClick() {
        // Null texts become empty strings here, so among the text fields only the street number
        // can block advancing.
        val zipCode = binding.tfZipcode.text ?: ""
        val street = binding.tfStreet.text ?: ""
        // The street number must be numeric. An empty or non-numeric value returns here before
        // anything is stored.
        val number = binding.tfStreetNumber.text.orEmpty().trim().toDoubleOrNull() ?: return
        val district = binding.tfNeighborhood.text ?: ""
        // An empty or null complement is replaced by a string resource, so the stored complement
        // is never empty.
        val complement = binding.tfComplement.text.takeIf { !it.isNullOrEmpty() } ?: getString(R.string.signup_neighborhood_complement_empty)
        val city = binding.tfCity.text ?: ""
        // The state field's text passes through StateUtil.getOnlyUF before it is stored.
        val state = StateUtil.getOnlyUF(binding.tfState.text ?: "")
        activityViewModel.setAddress(zipCode, street, number, district, complement, city, state)
        navigateTo(ExpressMothersNameFragment.newInstance(), ONBOARDING_EXPRESS_BACK_STACK)
    }

    /**
     * Always returns true for this step, whatever the form contains.
     */
    override fun onActivityBackPressed(): Boolean {
        return true
    }
}
