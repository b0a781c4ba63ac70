/*
 * Renders a detail screen for a plan offer from data each subclass supplies through the abstract
 * members at the end of the class. initView runs setupScreen once, which sets the action bar and
 * banner, then builds either a plan picker or a single-plan summary, then the advantages,
 * benefits, coverage list and continue button. The shared state is selectedPlanId: plan setup or a
 * radio selection writes it, and the subclass can read it in onBtContinue. Every abstract value is
 * read during initView, so subclasses must have them ready by then.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.info.fragment.GenericInfoFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.createAdaptableList
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInformativeBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCeaLoandDetailsBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABigTextRadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SMALL_ALMOST_DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDimensionInDp
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import kotlin.text.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.spannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import kotlin.LazyThreadSafetyMode

abstract class BaseLoanDataFragment<T: BaseViewModel> : BaseFragment<T>() {

    /**
     * Inflated on first access without synchronization, so it should only be touched from the main
     * thread. The setup methods share this single binding instance.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentCeaLoandDetailsBinding.inflate(layoutInflater) }

    /**
     * Stays empty until a plan is chosen. With several plans it is set only when the user picks
     * one. With one plan it is set during setup. With no plans it never changes.
     */
    var selectedPlanId = String.EMPTY
    /**
     * Subclasses may override these texts. The advantages disclaimer is shown or hidden by whether
     * advantages has items, not by whether this text is empty.
     */
    open val advantagesDisclaimer = String.EMPTY
    open val buttonTitle = String.EMPTY
    /**
     * When this is empty, tvBtDisclaimer is hidden.
     */
    open val buttonDisclaimer = String.EMPTY

    override fun initView() {
        setupScreen()
    }

    /**
     * The cast holds because the coverage adapter is only filled with GenericArrowRightListItem.
     * The item is matched back to its coverage by title, so when two coverages share a title, the
     * first one wins.
     */
    private fun onItemClicked(item: AdaptableItem) {
        (item as GenericArrowRightListItem)
        coverages.firstOrNull { it.coverageTitle == item.title }?.let { coverage ->
            when (coverage.coverageType) {
                Coverage.CoverageType.SHOW_IN_NEW_PAGE -> {
                    // A SHOW_IN_NEW_PAGE coverage with a null description does nothing when
                    // tapped.
                    coverage.coverageDescription?.let {
                        navigateTo(
                            GenericInfoFragment.newInstance(
                                it, coverage.coverageTitle.orEmpty()
                            ),
                            "health_insurance_back_stack"
                        )
                    }
                }
                else -> {
                    // Any other coverage type opens a bottom sheet. Nothing happens if the
                    // fragment is not attached to an activity.
                    activity?.showInformativeBottomSheetDialog(
                        title = coverage.coverageTitle.orEmpty(),
                        body = coverage.coverageDescription.orEmpty(),
                        buttonText = getString(R.string.bt_continue),
                    )
                }
            }
        }
    }

    private fun setupAdvantages(binding: FragmentCeaLoandDetailsBinding) {
        with(binding) {
            with(lvAdvantages) {
                // setValues still runs when the list is empty; the view is just hidden.
                isVisible = advantages.isNotEmpty()
                setValues(advantages.map {
                    IconLabelEntity(
                        title = it.advantagesTitle?.spannableText.orEmpty(),
                        icon = R.drawable.ic_check_blue
                    )
                }, title = advantagesTitle)
            }
            with(tvAdvantagesDisclaimer) {
                text = advantagesDisclaimer
                isVisible = advantages.isNotEmpty()
            }
        }
    }

    private fun setupBenefits(binding: FragmentCeaLoandDetailsBinding) {
        with(binding) {
            with(bcBenefits) {
                isVisible = benefits.isNotEmpty()
                // The block adds two rows for each benefit: a bold title with a star, then its
                // subtitle with an invisible-padding icon. For example, three benefits become six
                // rows.
                setValues(benefits.createAdaptableList { benefit ->
                    add(
                        IconLabelEntity(
                            title = benefit.title?.setAsBold().orEmpty(),
                            icon = R.drawable.ic_star,
                            titleColor = R.color.primary_dark
                        )
                    )
                    add(
                        IconLabelEntity(
                            title = benefit.subtitle?.spannableText.orEmpty(),
                            icon = R.drawable.ic_invisible_padding
                        )
                    )
                }, title = benefitsTitle)
            }
        }
    }

    /**
     * Reads the class-level binding instead of taking one as a parameter. The click is passed
     * straight to the subclass through onBtContinue.
     */
    private fun setupBtContinue() {
        with(binding) {
            btContinue.buttonText(buttonTitle)
            tvBtDisclaimer.text = buttonDisclaimer
            tvBtDisclaimer.isVisible = buttonDisclaimer.isNotEmpty()

            btContinue.onClick { onBtContinue() }
        }
    }

    private fun setupCoveragesRecycler(binding: FragmentCeaLoandDetailsBinding) {
        with(binding) {
            with(rvCoverages) {
                isVisible = coverages.isNotEmpty()
                // A new adapter is created each time this runs. Its click listener sends taps back
                // to onItemClicked.
                val adapter = CEAGenericAdapter(
                    clickListener = { item -> onItemClicked(item) }
                )
                adapter.setItems(
                    coverages.map { coverage ->
                        GenericArrowRightListItem(
                            coverage.coverageTitle ?: String.EMPTY,
                            R.color.dark,
                            false,
                            true,
                            Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt(),
                            resources.displayMetrics.getDimensionInDp(Float.SMALL_ALMOST_DEFAULT_DIMEN),
                            Float.DEFAULT_DIMEN,
                            Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt()
                        )
                    }
                )

                this.adapter = adapter
            }
        }
    }

    private fun setupMultiplePlanOptions(binding: FragmentCeaLoandDetailsBinding) {
        with(binding) {
            with(rgPlanOptions) {
                show()
                // Each value is formatted without a currency symbol, unlike the single-plan view,
                // which wraps the value in the monthly_value string.
                setupWith(
                    items = plansList.map { plan ->
                        CEABigTextRadioButton.CEABigTextRadioButtonSetupEntity(
                            title = plan.planOptionTitle.toString(),
                            value = plan.planOptionValue.toMoneyFormat(useSymbolSpace = false, useCurrencySymbol = false),
                            description = plan.planOptionsDescription.orEmpty()
                        )
                    }
                ) { planTitle, position ->
                    btContinue.activate()
                    // The chosen plan is found by title. If two plans have the same title, the
                    // first plan's id is stored.
                    plansList.firstOrNull { it.planOptionTitle == planTitle }?.let { plan ->
                        selectedPlanId = plan.planOptionsId.orEmpty()
                    }
                }
                declareRadioButtonColor(CEABigTextRadioButton.RadioButtonColor.BLUE)
            }
        }
    }

    private fun setupScreen() {
        with(binding) {
            setupActionBar(
                showBack = true,
                isMenuVisible = false,
                title = insuranceName,
            )
            ivBanner.setImageDrawable(context?.getDrawableCompat(headerBackground))

            // For example, two plans show the radio group. One plan, or an empty list, takes the
            // single-plan path.
            if (plansList.size > Int.ONE) {
                setupMultiplePlanOptions(this)
            } else {
                setupSinglePlanOption(this)
            }

            // These sections do not depend on the plan branch. The continue button is wired last,
            // after the plan setup has already activated it or left it inactive.
            setupAdvantages(this)
            setupBenefits(this)
            setupCoveragesRecycler(this)

            setupBtContinue()
        }
    }

    private fun setupSinglePlanOption(binding: FragmentCeaLoandDetailsBinding) {
        with(binding) {
            groupSingleDescriptionContent.show()
            // An empty plansList leaves the title, value and subtitle unset and selectedPlanId
            // empty.
            plansList.firstOrNull()?.let { plan ->
                tvTitle.text = plan.planOptionTitle.orEmpty()
                tvValue.text = getString(
                    R.string.monthly_value, plan.planOptionValue?.orZero().toMoneyFormat()
                )
                with(tvSubtitle) {
                    text = plan.planOptionsDescription.orEmpty()
                    // The subtitle is hidden when the description is null or empty.
                    isVisible = plan.planOptionsDescription.orEmpty().isNotEmpty()
                }
                selectedPlanId = plan.planOptionsId.orEmpty()
            }
            // The button is activated even when no plan existed to select.
            btContinue.activate()
        }
    }

    /**
     * Called on every tap of the continue button, after any plan selection has updated
     * selectedPlanId.
     */
    abstract fun onBtContinue()
    abstract val headerBackground: Int
    abstract val insuranceName: String
    abstract val benefitsTitle: String
    abstract val advantagesTitle: String
    /**
     * These lists are read more than once during setup. An override written as a computed getter
     * is evaluated again on each read.
     */
    abstract val benefits: List<Benefit>
    abstract val advantages: List<Advantages>
    abstract val coverages: List<Coverage>
    abstract val plansList: List<PlanOptions>
}
