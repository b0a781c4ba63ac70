/*
 * Shows a shared "insurance contracted" confirmation screen whose content comes from abstract
 * getters that each subclass supplies. On initView the action bar is hidden, scrollUp is called on
 * the host activity, and the header, value card and benefit card are filled from those getters.
 * The proceed button is then wired, and the subclass hook runs last. Both the proceed button and a
 * back press open the insurance list activity by class name, with clear-top set.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import android.graphics.drawable.Drawable
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.scrollUp
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBaseInsuranceContractedBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAIconHeader
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAValueCard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import kotlin.LazyThreadSafetyMode
import kotlin.collections.listOf

abstract class BaseInsuranceContractedFragment<T : BaseViewModel> : BaseFragment<T>() {
    /**
     * The binding is inflated from layoutInflater on first access with no synchronization, so it
     * must first be read from a single thread.
     */
    override val binding: FragmentBaseInsuranceContractedBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBaseInsuranceContractedBinding.inflate(layoutInflater)
    }

    abstract fun getHeaderIcon(): Drawable?

    abstract fun getHeaderTitle(): String

    abstract fun getHeaderSubtitle(): String

    abstract fun getPlanOptionValue(): Double

    abstract fun getInsuranceStartDate(): String

    abstract fun getAdditionalInfo(): String

    private fun navigateToInsuranceList() {
        // The activity is started from this name string, so renaming or moving that class breaks
        // this navigation without any compile error.
        val fullyQualifiedClassName =
            "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity"
        startActivityByName(
            className = fullyQualifiedClassName,
            shouldClearTop = true,
        )
    }

    private fun setupView(iconHeader: CEAIconHeader) {
        with(iconHeader) {
            title = getHeaderTitle()
            subTitle = getHeaderSubtitle()
            icon = getHeaderIcon()
        }
    }

    private fun setupView(valueCard: CEAValueCard) {
        with(valueCard) {
            value = getPlanOptionValue().toMoneyFormat()
            paymentDateLabel = getString(R.string.health_insurance_resume_date)
            paymentDate = getInsuranceStartDate()
        }
    }

    private fun setupView(benefitCard: CEABenefitCard) {
        with(benefitCard) {
            setValues(
                listedItems = listOf(
                    LabelItem(
                        label = getAdditionalInfo().getSpannableText().orEmpty(),
                    ),
                ),
                title = getString(R.string.important_info),
            )
        }
    }

    /**
     * Runs after setupViews, so an override can replace anything the base setup wrote.
     */
    open fun extraViewSetup() {
        // Override me
    }

    private fun setupViews() {
        with(binding) {
            activity?.scrollUp()
            setupView(iconHeader = ihHeaderInsurance)
            setupView(valueCard = vcValueDetails)
            setupView(benefitCard = bcImportantInfo)
            btProceed.onClick {
                navigateToInsuranceList()
            }
        }
    }

    override fun initView() {
        hideActionBar()
        setupViews()
        extraViewSetup()
    }

    override fun onActivityBackPressed(): Boolean {
        // Navigation to the list starts before the base back handling, whose result is returned
        // unchanged.
        navigateToInsuranceList()
        return super.onActivityBackPressed()
    }
}
