/*
 * Shows the confirmation screen after a dental plan is taken out, filling the hooks of
 * BaseInsuranceContractedFragment from the DentalInsuranceViewModel shared with the host activity.
 * Prices come from dependantValues, where position n is read as the plan's price with n
 * dependants. extraViewSetup turns those prices into one line for the holder, one per dependant
 * and a monthly total.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments

import android.graphics.drawable.Drawable
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment.BaseInsuranceContractedFragment
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.viewModel.DentalInsuranceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEALabelValueHorizontal
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class DentalInsuranceContractedFragment : BaseInsuranceContractedFragment<BaseViewModel>() {

    companion object {
        fun newInstance() = DentalInsuranceContractedFragment()
    }

    /**
     * Scoped to the activity, so it holds the plan and dependants chosen on earlier screens.
     */
    private val actViewModel by activityViewModel<DentalInsuranceViewModel>()

    private val insuranceData
        get() = actViewModel.dentalInsuranceData

    private val dependants
        get() = actViewModel.getDependantsData()

    /**
     * Missing plan data yields an empty string rather than null.
     */
    override fun getAdditionalInfo(): String = insuranceData?.importantInformations ?: ""

    override fun getHeaderIcon(): Drawable? = context?.getDrawableCompat(R.drawable.ic_double_check)

    override fun getHeaderSubtitle(): String = getString(R.string.dental_insurance_contracted_success_body)

    override fun getHeaderTitle(): String = getString(R.string.dental_insurance_contracted_success_title)

    override fun getInsuranceStartDate(): String = insuranceData?.getStartDateFormatted() ?: ""

    // Extra cost of the plan at this index compared with the previous one
    private fun getAddedValue(index: Int): Double {
        val previousIndex = index - 1
        return if (previousIndex < 0) {
            0.0
        } else {
            val previousValue = getDependantValue(previousIndex)
            getDependantValue(index) - previousValue
        }
    }

    /**
     * The price at position dependants.size is the full plan price, e.g. 100 for two dependants
     * with prices [50, 80, 100].
     */
    override fun getPlanOptionValue(): Double = getDependantValue(dependants.size)

    override fun extraViewSetup() {
        binding.apply {
            // With no dependants the breakdown section stays in its default state and no rows are
            // added.
            if (dependants.isNotEmpty()) {
                llDependantInfo.show()

                lvhVValueForYou.value = getDependantValue(0).toMoneyFormat()

                // Dependant i is charged the step from i to i + 1 dependants, so with [50, 80,
                // 100] the rows read 30 and 20, summing with the holder's 50 to the 100 total.
                dependants.forEachIndexed { index, data ->
                    llInternalDependantInfo.addView(
                        CEALabelValueHorizontal(root.context).apply {
                            shouldExpandRight = true
                            title = data.fullName
                            value = getString(R.string.dental_dependants_added_value_option, getAddedValue(index + 1).toMoneyFormat())
                        }
                    )
                }

                lvhVTotal.apply {
                    shouldExpandRight = true
                    titleTypeface = R.font.greycliff_cf_bold
                    value = getString(R.string.monthly_value_spaced, getPlanOptionValue().toMoneyFormat())
                    valueColor = R.color.darker_pink
                }
            }
        }
    }

    /**
     * A null plan, list or value reads as zero through orZero.
     */
    private fun getDependantValue(position: Int) = insuranceData?.dependantValues?.get(position)?.value.orZero()
}
