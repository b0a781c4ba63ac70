/*
 * Starts the flow for hiring protected-bag insurance. Optional intent extras may pre-load
 * insurance data into the view model and decide the first screen: the data form when onboarding is
 * skipped, the onboarding screen otherwise. The menu action and backing out of the last fragment
 * both open the insurance list activity by class name.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments.ProtectedBagInsuranceDataFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments.ProtectedBagInsuranceOnboardingFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ProtectedBagInsuranceViewModel

class HireProtectedBagInsuranceActivity : BaseContainerActivity<ProtectedBagInsuranceViewModel>() {

    /**
     * Nullable, unlike the contracted-details screen: when the extra is absent or of another type,
     * updateProtectedBagInsuranceData is simply not called.
     */
    private val protectedBagInsuranceData: ProtectedBagInsuranceDataEntity? by lazy {
        (intent.extras?.get(EXTRA_INSURANCE_DATA) as? ProtectedBagInsuranceDataEntity)
    }

    private val skipOnboarding: Boolean by lazy {
        // A missing extra, or a value that is not a Boolean, counts as false, so the onboarding
        // screen is the default entry point.
        intent.extras?.get(SKIP_BAG_ONBOARDING) as? Boolean ?: false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        protectedBagInsuranceData?.let {
            this.viewModel.updateProtectedBagInsuranceData(it)
        }
        // For example, launching with SKIP_BAG_ONBOARDING set to true opens
        // ProtectedBagInsuranceDataFragment, while launching without extras opens
        // ProtectedBagInsuranceOnboardingFragment.
        val entryPointFragment = if (skipOnboarding) {
            ProtectedBagInsuranceDataFragment.newInstance()
        } else {
            ProtectedBagInsuranceOnboardingFragment.newInstance()
        }
        navigateTo(entryPointFragment, PROTECTED_BAG_INSURANCE_BACK_STACK)
    }

    /**
     * Pressing back on the last remaining fragment reuses the menu action, so it leads to the
     * insurance list.
     */
    override fun onLastFragmentBackPressed() {
        onMenuClick()
    }

    override fun onMenuClick() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
            true,
            true
        )
    }

    companion object {
        /**
         * Also read by ContractedProtectedBagInsuranceActivity, so both screens expect the entity
         * under this same key.
         */
        const val EXTRA_INSURANCE_DATA = "extra_protected_bag_insurance_data"
        const val PROTECTED_BAG_INSURANCE_BACK_STACK = "protected_bag_insurance_back_stack"
        const val SKIP_BAG_ONBOARDING = "skip_bag_onboarding"
    }
}
