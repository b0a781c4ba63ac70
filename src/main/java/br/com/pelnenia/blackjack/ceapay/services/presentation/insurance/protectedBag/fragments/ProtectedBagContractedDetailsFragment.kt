package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.ProtectedBagInsuranceDataEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedDetailsFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.ContractedProtectedBagInsuranceActivity.Companion.CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.viewModel.ContractedProtectedBagDetailsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DATE_WITH_TIMEZONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ProtectedBagContractedDetailsFragment : BaseInsuranceContractedDetailsFragment<BaseViewModel>() {

    /**
     * Scoped to the host activity, so it holds the details the activity set in onCreate and
     * outlives this fragment's recreation.
     */
    private val actViewModel: ContractedProtectedBagDetailsViewModel by activityViewModel()

    /**
     * A getter rather than a stored copy, so each call reads the view model's current value.
     */
    private val insuranceData: ProtectedBagInsuranceDataEntity?
        get() = actViewModel.protectedBagDetailsDataEntity

    override fun getStartDateFormatted(): String {
        // Null data gives empty text here and in the other String getters.
        return insuranceData?.getStartDateFormatted(String.DATE_WITH_TIMEZONE).orEmpty()
    }

    override fun getHeaderBackground() = R.drawable.bg_bag

    override fun getInsuranceName() = insuranceData?.insuranceName.orEmpty()

    override fun getInsuranceCode() = ImageShortcutType.BAG.code

    /**
     * With no data the screen shows PROCESSING instead of failing.
     */
    override fun getInsuranceContractedStatus(): ActualInsuranceStatus = insuranceData?.contractedStatus ?: ActualInsuranceStatus.PROCESSING

    override fun getInfoCTA(): InfoCTAEntity? = insuranceData?.infoCTAEntity

    /**
     * Null data yields an empty list and, below, a zero price, so the base fragment never receives
     * null.
     */
    override fun getCoverages(): List<Coverage> = insuranceData?.coverages ?: emptyList()

    override fun getContractedInsurancePrice(): Double = insuranceData?.contractedInsurancePrice.orZero()

    override fun getInsuranceDescription(): String = insuranceData?.insuranceDescription.orEmpty()

    override fun getCancelMessages(): CancelMessages? = insuranceData?.cancelMessages

    override fun getPaymentDateLabel(): String = getString(R.string.contracted_date)

    override fun getCancelMessage(): String = insuranceData?.cancelMessage.orEmpty()

    /**
     * Must match the back-stack name the activity passes to navigateTo.
     */
    override fun getBackStack(): String = CONTRACTED_PROTECTED_BAG_INSURANCE_BACK_STACK

    companion object {
        fun newInstance() = ProtectedBagContractedDetailsFragment()
    }
}
