/*
 * Shows the details of a protected-bag insurance that is already contracted. The insurance entity
 * is read from the launching intent and handed to the activity's view model. The details fragment
 * is then opened under this screen's own back-stack name, and the menu action leaves for the
 * insurance list activity by its class name.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity

import android.os.Bundle

import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments.ProtectedBagContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ContractedProtectedBagDetailsViewModel

class ContractedProtectedBagInsuranceActivity : BaseContainerActivity<ContractedProtectedBagDetailsViewModel>() {

    /**
     * Lazy, so the intent is first read inside onCreate. A missing extra, or an extra of another
     * type, throws because this screen has nothing to show without it. The key is the one declared
     * by HireProtectedBagInsuranceActivity.
     */
    private val insuranceData: ProtectedBagInsuranceDataEntity by lazy {
        intent.extras?.get(HireProtectedBagInsuranceActivity.EXTRA_INSURANCE_DATA) as? ProtectedBagInsuranceDataEntity
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"${HireProtectedBagInsuranceActivity.EXTRA_INSURANCE_DATA}\" from type ${ProtectedBagInsuranceDataEntity::class.java}"
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before navigateTo: the details fragment reads its data from this same
        // activity-scoped view model, so reversing the order would let it render before the entity
        // is set.
        this.viewModel.updateDetails(insuranceData)
        navigateTo(ProtectedBagContractedDetailsFragment.newInstance(), CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK)
    }

    override fun onMenuClick() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
            false,
            true
        )
    }

    companion object {
        const val CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK = "contracted_protected_bag_insurance_back_stack"
    }
}
