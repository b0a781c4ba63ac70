/*
 * Serves as the shared base for insurance summary screens, showing plan header, price card,
 * privacy note, terms card and a proceed button built from values that subclasses supply. initView
 * fills the views, then registers the terms result listener and the subclass observers. Hiring can
 * start from two places: the proceed button, or a result sent back from the full terms screen.
 * Both paths show the activity loading overlay before calling hireInsurance, and this class never
 * hides it.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import androidx.fragment.app.setFragmentResultListener
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.scrollUp
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBaseInsuranceResumeBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments.NewInsuranceTermsFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.spannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

abstract class BaseInsuranceResumeFragment<T: BaseViewModel>: BaseFragment<T>() {

    /**
     * The layout is inflated on the first access to binding. The unsynchronized lazy assumes that
     * binding is read only on the main thread.
     */
    override val binding: FragmentBaseInsuranceResumeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBaseInsuranceResumeBinding.inflate(layoutInflater)
    }

    private fun setupHeader(binding: FragmentBaseInsuranceResumeBinding){
        with(binding){
            tvScreenTitle.text = screenTitle
            // When headerInfo is null, the name becomes an empty string and the description
            // receives null text.
            tvInsuranceName.text = headerInfo?.planOptionTitle.orEmpty()
            tvInsuranceDescription.text = headerInfo?.planOptionsReview?.spannableText
        }
    }

    private fun setupValueCard(binding: FragmentBaseInsuranceResumeBinding){
        with(binding.vcValueDetails){
            value = planValue.toMoneyFormat()
            paymentDateLabel = getString(R.string.health_insurance_resume_date)
            paymentDate = startDate
            // The revision text appears as the card's only item. An empty string is used when the
            // spannable comes out null.
            setValues(listOf(IconLabelEntity(revision.spannableText.orEmpty())))
        }
    }

    /**
     * initView does not call this, so the dependents card only appears when a subclass calls it.
     * Tapping the card's link forwards to onCardLinkClicked.
     */
    fun setupDependentsCard(dependents: List<AdaptableItem>){
        binding.lcDependents.show()
        binding.lcDependents.setValues(dependents)
        binding.lcDependents.onLinkClick{ onCardLinkClicked() }
    }

     /**
      * This default does nothing, so the dependents link has no effect unless a subclass overrides
      * it.
      */
     open fun onCardLinkClicked(){}

    private fun setupPrivacyWarning(binding: FragmentBaseInsuranceResumeBinding) {
        binding.tvPrivacyWarningDescription.setupLinkAppearance(privacyWarning.spannableText)
    }

    private fun setupTermsCard(binding: FragmentBaseInsuranceResumeBinding) {
        with(binding.stcTermsDetails) {

            terms = shortTerms.spannableText
            linkTitle = getString(R.string.health_insurance_resume_confirm_terms)
            // This opens the full terms screen under the subclass's backStack name. That screen's
            // result comes back through setTermsResultListener.
            onLinkClicked = {
                navigateTo(
                    NewInsuranceTermsFragment.newInstance(fullTerms),
                    backStack
                )
            }
            termsCheckBoxText = getString(R.string.health_insurance_resume_terms_checkbox_text)

            // The checkbox drives the proceed button: checking it activates the button and
            // unchecking it sets the DISABLED status.
            onTermsAccepted = { accepted ->
                if (accepted) binding.btProceed.activate()
                else binding.btProceed.setStatus(CEAButton.DISABLED)
            }
        }
    }
    private fun setupButton(binding: FragmentBaseInsuranceResumeBinding) {
        binding.btProceed.onClick {
            // The loading overlay goes up before hireInsurance runs, so the subclass must hide it
            // once the request finishes.
            activity?.toggleActivityLoading(true, CEAGenericLoading.LOTTIE, getString(R.string.loading_title))
            hireInsurance()
        }
    }

    private fun setTermsResultListener() {
        // Any result under this request key starts the same loading-and-hire flow as the proceed
        // button.
        setFragmentResultListener("NewInsuranceTermsFragmentRequestKey") { _, bundle ->
            bundle.getBoolean("NewInsuranceTermsFragmentBundleKey")
            activity?.toggleActivityLoading(true, CEAGenericLoading.LOTTIE, getString(R.string.loading_title))
            hireInsurance()
        }
    }

    abstract fun setupObservables()

    abstract fun hireInsurance()

    abstract val planValue: Double
    abstract val revision: String
    abstract val headerInfo: PlanOptions?
    abstract val startDate: String
    abstract val screenTitle: String
    abstract val privacyWarning: String
    abstract val shortTerms: String
    abstract val fullTerms: String
    abstract val backStack: String

    override fun initView() {
        setupActionBar(
            isMenuVisible = true,
            menu = R.drawable.ic_home,
        )

        // Every setup step receives the same binding, and the terms card must be set up before the
        // button because its callback toggles btProceed.
        with(binding) {
            setupHeader(this)
            setupValueCard(this)
            setupPrivacyWarning(this)
            setupTermsCard(this)
            setupButton(this)
        }

        setTermsResultListener()
        setupObservables()

        // This resets the activity's scroll position so the summary is shown from the top.
        activity?.scrollUp()
    }

}
