/*
 * Builds a shared insurance detail screen from values each subclass supplies (header image, name,
 * coverages, benefits, advantages, plan options) and lays them into one inflated binding. initView
 * hides the action bar and calls setupScreen, which fills the toolbar, coverage list, plan area,
 * benefits and advantages in turn, then routes the continue button to the subclass's onBtContinue.
 * Plan setup writes selectedPlanId, the only state shared with subclasses, so onBtContinue can
 * read the chosen plan. The action bar stays hidden while this fragment is visible and is shown
 * again when it is hidden or destroyed.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.info.fragment.GenericInfoFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.createAdaptableList
import br.com.pelnenia.blackjack.ceapay.core.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInformativeBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBaseInsuranceDataBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.Advantages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Benefit
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.PlanOptions
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.IconLabelEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABigTextRadioButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAHeader
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SMALL_ALMOST_DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDimensionInDp
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import kotlin.text.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

/**
 * Every abstract value is read inside initView, so a subclass must have them ready by the time the
 * view is set up.
 */
abstract class BaseInsuranceDataFragment<T : BaseViewModel> : BaseFragment<T>() {

    // region Fields
    abstract val headerBackground: Int
    abstract val insuranceName: String
    abstract val coverages: List<Coverage>
    abstract val benefitsTitle: String
    abstract val benefits: List<Benefit>
    abstract val advantagesTitle: String
    abstract val advantages: List<Advantages>
    abstract val plansList: List<PlanOptions>
    /**
     * Starts empty and is overwritten by plan selection; a plan with a null id writes an empty
     * string here.
     */
    var selectedPlanId = String.EMPTY
    /**
     * The binding is inflated on first access; NONE mode skips locking, so it must only be reached
     * from one thread.
     */
    override val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBaseInsuranceDataBinding.inflate(layoutInflater)
    }
    // endregion


    // region abstract methods
    abstract fun onBtContinue()
    // endregion

    // region Private Methods
    private fun setupCoveragesRecycler(binding: FragmentBaseInsuranceDataBinding) {
        with(binding.rvCoverages) {
            // Maps a tapped row back to its coverage by comparing the row title with
            // coverageTitle; with duplicate titles the first coverage wins, and a tap with no
            // match does nothing.
            val coveragesAdapter = CEAGenericAdapter { item ->
                val arrowItem = item as GenericArrowRightListItem
                coverages.find { it.coverageTitle == arrowItem.title }?.let { coverage ->
                    when (coverage.coverageType) {
                        // Page-type coverages open a GenericInfoFragment on the named back stack,
                        // but only when a description exists; with a null description the tap has
                        // no effect.
                        Coverage.CoverageType.SHOW_IN_NEW_PAGE -> {
                            coverage.coverageDescription?.let { infoBody ->
                                navigateTo(
                                    GenericInfoFragment.newInstance(
                                        infoBody,
                                        coverage.coverageTitle.orEmpty(),
                                    ), "health_insurance_back_stack"
                                )
                            }
                        }

                        else -> activity?.showInformativeBottomSheetDialog(
                            coverage.coverageTitle.orEmpty(),
                            coverage.coverageDescription.orEmpty(),
                            getString(R.string.bt_continue),
                        )
                    }
                }
            }

            // Builds one arrow row per coverage in list order, and the row title is the same text
            // the click handler uses as its lookup key.
            adapter = coveragesAdapter.apply {
                setItems(ArrayList<AdaptableItem>().apply {
                    coverages.forEach { coverage ->
                        add(
                            GenericArrowRightListItem(
                                coverage.coverageTitle.orEmpty(),
                                R.color.dark,
                                false,
                                true,
                                Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt(),
                                resources.displayMetrics.getDimensionInDp(Float.SMALL_ALMOST_DEFAULT_DIMEN),
                                Float.DEFAULT_DIMEN,
                                Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt()
                            )
                        )
                    }
                })
            }
        }
    }

    private fun setupBenefits(binding: FragmentBaseInsuranceDataBinding) {
        // The lambda adds two entries per benefit, a bold starred title and then its subtitle, so
        // three benefits produce six rows.
        binding.bcBenefits.setValues(
            benefits.createAdaptableList { benefit ->
                add(
                    IconLabelEntity(
                        title = benefit.title?.setAsBold().orEmpty(),
                        icon = R.drawable.ic_star,
                        titleColor = R.color.primary_dark
                    )
                )
                add(
                    IconLabelEntity(
                        title = benefit.subtitle?.getSpannableText().orEmpty(),
                        icon = R.drawable.ic_invisible_padding
                    )
                )
            }, benefitsTitle, true
        )
    }

    private fun setupMultiplePlanOptions(binding: FragmentBaseInsuranceDataBinding) {
        with(binding.rgPlanOptions) {
            show()

            // Creates one radio option per plan, with the value formatted without a currency
            // symbol or space.
            setupWith(plansList.map { planOption ->
                CEABigTextRadioButton.CEABigTextRadioButtonSetupEntity(
                    "${planOption.planOptionTitle}",
                    planOption.planOptionValue.toMoneyFormat(useSymbolSpace = false, useCurrencySymbol = false),
                    planOption.planOptionsDescription.orEmpty()
                )
            }) { planValue, optionPosition ->
                binding.btContinue.activate()
                // The callback looks the plan up by title; if several plans share a title, the
                // first one's id is stored.
                plansList.find { planOption ->
                    planOption.planOptionTitle == planValue
                }?.let { planOptions ->
                    selectedPlanId = planOptions.planOptionsId.orEmpty()
                }
            }
            // Radio colour is set after the options are created.
            declareRadioButtonColor(CEABigTextRadioButton.RadioButtonColor.BLUE)
        }
    }

    private fun setupSinglePlanOption(binding: FragmentBaseInsuranceDataBinding) {
        binding.groupSingleDescriptionContent.show()
        // With an empty plansList no text is set and selectedPlanId keeps its current value.
        plansList.firstOrNull()?.let { singlePlanOption ->
            binding.tvTitle.text = "${singlePlanOption.planOptionTitle}"
            binding.tvValue.text = getString(
                R.string.monthly_value, singlePlanOption.planOptionValue?.orZero().toMoneyFormat()
            )
            binding.tvSubtitle.text = singlePlanOption.planOptionsDescription.orEmpty()
            selectedPlanId = singlePlanOption.planOptionsId.orEmpty()
        }
        // The single-plan path activates continue right away, while the multi-plan path waits for
        // the first selection.
        binding.btContinue.activate()
    }

    private fun setupAdvantages(binding: FragmentBaseInsuranceDataBinding) {
        binding.lvAdvantages.setValues(ArrayList<AdaptableItem>().apply {
            advantages.forEach { advantage ->
                add(
                    IconLabelEntity(
                        title = advantage.advantagesTitle?.getSpannableText().orEmpty(),
                        icon = R.drawable.ic_check_blue
                    )
                )
            }
        }, advantagesTitle)
    }

    /**
     * Order matters only in that the toolbar is set first; a plansList of size 0 or 1 takes the
     * single-plan path, and size 2 or more builds radio options.
     */
    private fun setupScreen() = with(binding) {
        setupToolBar(ceaHeader)
        setupCoveragesRecycler(this)
        // Several plans are offered as radio options; a single plan is shown as plain text
        if (plansList.size > Int.ONE) setupMultiplePlanOptions(this)
        else setupSinglePlanOption(this)
        setupBenefits(this)
        setupAdvantages(this)
        // Because selectedPlanId is written by the selection callbacks, onBtContinue sees the
        // latest plan at the moment of the tap.
        btContinue.onClick {
            onBtContinue()
        }
    }

    private fun setupToolBar(header: CEAHeader) {
        // headerBackground is treated as a drawable resource id and resolved with the header's own
        // context.
        header.backgroundImage = header.context.getDrawableCompat(headerBackground)
        header.title = insuranceName
        header.isBackVisible = true
        header.toolbar.backTint = R.color.light
        // Back from the header goes through the hosting activity's back handling.
        header.setBackListener {
            activity?.onBackPressed()
        }
        // The menu action opens the insurance list activity by class name and finishes the current
        // activity.
        header.toolbar.onMenuListener = {
            startActivityByName(
                className = "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
                shouldFinishCallingActivity = true
            )
        }
    }

    // endregion

    // region BaseFragment

    override fun initView() {
        // The action bar is hidden before the screen is built, because this layout supplies its
        // own header.
        setActionBarVisible(false)
        setupScreen()
    }

    /**
     * Inverts visibility so the action bar is hidden only while this fragment is showing and
     * returns when it is not.
     */
    override fun isFragmentVisible(isVisible: Boolean) {
        setActionBarVisible(!isVisible)
        super.isFragmentVisible(isVisible)
    }

    /**
     * Restores the action bar before destruction so the next screen does not inherit the hidden
     * state.
     */
    override fun onDestroy() {
        setActionBarVisible(true)
        super.onDestroy()
    }
    // endregion
}
