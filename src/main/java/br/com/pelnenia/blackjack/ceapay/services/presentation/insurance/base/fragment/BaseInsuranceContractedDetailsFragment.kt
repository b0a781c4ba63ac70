/*
 * Builds the shared detail screen for a contracted insurance from values that subclasses supply
 * through abstract and open properties. initView runs a fixed sequence that fills the header,
 * disclaimer, timeline, value card, cancel button, available-coverage card and optional
 * call-to-action block from the inflated binding. The contracted status drives most of the
 * choices: it sets the header state and label, shows the timeline only while processing, hides the
 * cancel button when denied and reveals the CTA group only when active. Taps either push another
 * fragment under backStack or open dialogs and bottom sheets on the host activity.
 */
package br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.base.fragment

import android.view.View
import android.widget.TextView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.info.fragment.GenericInfoFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.openWhatsappNumber
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInfoDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInformativeBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentBaseInsuranceContractedDetailsBinding
import br.com.pelnenia.blackjack.ceapay.services.data.model.ActualInsuranceStatus
import br.com.pelnenia.blackjack.ceapay.services.data.model.CancelMessages
import br.com.pelnenia.blackjack.ceapay.services.data.model.Coverage
import br.com.pelnenia.blackjack.ceapay.services.data.model.InfoCTAEntity
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.cancel.fragment.CancelInsuranceMessageFragment
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.GenericArrowRightListItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEABenefitCard
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAHeader
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATimeline
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAValueCard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EIGHT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SMALL_ALMOST_DEFAULT_DIMEN
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDimensionInDp
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfBlankOrEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orEmpty
import kotlin.text.orEmpty
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.utils.or

/**
 * initView reads every abstract value in one pass, so subclasses must have them ready before the
 * view is set up.
 */
abstract class BaseInsuranceContractedDetailsFragment<T : BaseViewModel> : BaseFragment<T>() {

    companion object {
        /**
         * This class only forwards backTo to the cancel flow and never branches on it.
         */
        enum class ScreenBackTo { INSURANCE, LOANS }
    }

    /**
     * Inflated on first access with the fragment's layoutInflater; LazyThreadSafetyMode.NONE adds
     * no synchronization, so access is expected from a single thread.
     */
    override val binding: FragmentBaseInsuranceContractedDetailsBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBaseInsuranceContractedDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Set on the value card only when startDateFormatted yields a date, so label and date are null
     * together.
     */
    abstract val paymentDateLabel: String

    /**
     * Drawable resource id, resolved through getDrawableCompat for the header background.
     */
    abstract val headerBackground: Int

    /**
     * When null, setupCTA returns at once, so the CTA texts and click handler are never set.
     */
    abstract val infoCTA: InfoCTAEntity?

    abstract val cancelMessages: CancelMessages?

    abstract val insuranceCode: String

    /**
     * Selects the header state, the timeline visibility, the cancel button visibility and whether
     * the CTA group is shown.
     */
    abstract val insuranceContractedStatus: ActualInsuranceStatus

    /**
     * Formatted with toMoneyFormat(false) and shown next to the monthly period label.
     */
    abstract val contractedInsurancePrice: Double

    /**
     * Passed through nullIfBlankOrEmpty(true); a null result hides the payment date, its label and
     * the second separator.
     */
    abstract val startDateFormatted: String

    abstract val insuranceName: String

    abstract val insuranceDescription: String

    /**
     * Each coverage becomes one list row, and taps are matched back by title, so duplicate titles
     * always resolve to the first match.
     */
    abstract val coverages: List<Coverage>

    /**
     * Body of the fallback cancel dialog, converted with getSpannableText.
     */
    abstract val cancelMessage: String

    /**
     * Back-stack name used by every navigateTo call on this screen.
     */
    abstract val backStack: String

    open val backTo: ScreenBackTo = ScreenBackTo.INSURANCE

    /**
     * May stay null; it is only forwarded to CancelInsuranceMessageFragment.
     */
    open val insuranceId: String? = null

    open val beneficiaries: List<BeneficiaryEntity> = listOf()

    /**
     * An empty disclaimer hides its TextView.
     */
    open val disclaimer: String = String.EMPTY

    /**
     * An empty list hides the benefit card, but setValues still runs with the empty list.
     */
    open val availableCoverages: List<AdaptableItem> = listOf()

    /**
     * The action bar is hidden, and the CEAHeader toolbar handles back and menu actions instead.
     */
    override fun initView() {
        setActionBarVisible(false)

        setupScreen(binding)
    }

    /**
     * Every step except setupCTA works on the view passed in; setupCTA reads binding directly.
     */
    private fun setupScreen(binding: FragmentBaseInsuranceContractedDetailsBinding) {

        setupHeader(binding.ceaHeader)

        setupOptionalDisclaimer(binding.tvOptionalDisclaimer)

        setupTimeline(binding.tlTimeline)

        setupValueCard(binding.lvValueCard)

        setupBtCancel(binding.btCancel)

        setupAvailableCoverages(binding.lvCoverages)

        setupCTA()
    }

    private fun setupAvailableCoverages(coverage: CEABenefitCard) {
        coverage.setVisibility(if (availableCoverages.isNotEmpty()) View.VISIBLE else View.GONE)
        coverage.setValues(
            availableCoverages,
            getString(R.string.personal_loan_available_benefits)
        )
    }

    private fun setupCTA() {
        val cta = this.infoCTA ?: return

        // For any status other than ACTIVE, the group visibility is left as the layout sets it,
        // while the texts and click handler below are still applied.
        if (insuranceContractedStatus == ActualInsuranceStatus.ACTIVE) {
            binding.grCta.show()
        }

        binding.btOpenCTA.apply {
            buttonDrawableStart(R.drawable.ic_external_link)
            onClick {
                // The primary button only dismisses the sheet; the secondary one opens the CTA
                // link in a custom tab, and a null button text falls back to the default proceed
                // label.
                activity?.showInformativeBottomSheetDialog(
                    title = cta.title.orEmpty(),
                    body = getString(R.string.cta_bottomsheet_body),
                    buttonText = getString(R.string.cta_bottomsheet_bt_cancel),
                    secondaryButtonText = cta.button ?: getString(R.string.cta_bottomsheet_bt_proceed),
                    secondaryButtonDrawableStart = R.drawable.ic_external_link,
                    onSecondaryButtonPressed = {
                        this@BaseInsuranceContractedDetailsFragment.openCustomTabWithUrl(infoCTA?.link.orEmpty())
                    }
                )
            }
        }

        binding.apply {
            tvInsuranceName.text = cta.title
            tvInsuranceDescription.text = cta.description
            // A null button text gives an empty label here, unlike the sheet, which uses a
            // default.
            btOpenCTA.buttonText(cta.button.orEmpty())
            tvInsuranceInformation.text = cta.subtitle
        }
    }

    private fun setupOptionalDisclaimer(disclaimer: TextView) {
        disclaimer.setVisibility(if (this.disclaimer.isNotEmpty()) View.VISIBLE else View.GONE)
        disclaimer.text = this.disclaimer
    }

    private fun setupHeader(header: CEAHeader) {
        header.apply {
            backgroundImage = context.getDrawableCompat(headerBackground)
            title = insuranceName
            isBackVisible = true
            toolbar.apply {
                backTint = R.color.light
                onMenuListener = { onToolbarHomeClicked() }
            }
        }
        // Header state index paired with its status label
        val (state, title) = when (insuranceContractedStatus) {
            // For example, PROCESSING gives header state 1 and the service_requested label; used
            // as an expression, the when must cover every status.
            ActualInsuranceStatus.ACTIVE -> 0 to R.string.service_active
            ActualInsuranceStatus.PROCESSING -> 1 to R.string.service_requested
            ActualInsuranceStatus.DENIED -> 2 to R.string.service_denied
        }
        header.label = getString(title)
        header.setState(state)
        // The back arrow calls onToolbarBackClicked, while the toolbar menu listener calls
        // onToolbarHomeClicked.
        header.setBackListener {
            onToolbarBackClicked()
        }
    }

    private fun setupTimeline(timeline: CEATimeline) {
        // Only PROCESSING maps to the processing step; ACTIVE and DENIED both count as completed.
        val step = when (insuranceContractedStatus) {
            ActualInsuranceStatus.PROCESSING -> CEATimeline.Step.PROCESSING
            else -> CEATimeline.Step.COMPLETED
        }

        timeline.setupCompletedStep(step)

        // The completed step is still configured, but the view is hidden for every status except
        // PROCESSING.
        timeline.setVisibility(if (step == CEATimeline.Step.PROCESSING) View.VISIBLE else View.GONE)
    }

    private fun setupValueCard(valueCard: CEAValueCard) {
        val nextPaymentDate = startDateFormatted.nullIfBlankOrEmpty(true)

        valueCard.apply {
            icon = null
            setVisibility(View.VISIBLE)
            showSeparator = true
            showSecondSeparator = nextPaymentDate != null
            paymentDateLabel = nextPaymentDate?.let { this@BaseInsuranceContractedDetailsFragment.paymentDateLabel }
            paymentDate = nextPaymentDate
            value =
                contractedInsurancePrice.toMoneyFormat(false)

            valuePeriod = getString(R.string.month_period)
            subtitle = getText(R.string.using_your_cea_pay)

            setBeneficiariesCard(
                beneficiaries,
                getString(R.string.dental_insurance_beneficiaries_title)
            )

            // Every row is a GenericArrowRightListItem that uses the coverage title, or an empty
            // string when it is null, with shared small styling.
            val coveragesList = mutableListOf<AdaptableItem>()
            coverages.forEach {
                coveragesList.add(
                    GenericArrowRightListItem(
                        title = it.coverageTitle.orEmpty(),
                        textColor = R.color.dark,
                        isTextBold = false,
                        hasBorderBackground = true,
                        textSize = Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt(),
                        imagePadding = resources.displayMetrics.getDimensionInDp(Float.SMALL_ALMOST_DEFAULT_DIMEN),
                        textPadding = Float.DEFAULT_DIMEN,
                        extraPadding = Float.SMALL_ALMOST_DEFAULT_DIMEN.toInt()
                    )
                )
            }

            setValues(coveragesList, Int.EIGHT) {
                // The cast holds because every row built above is a GenericArrowRightListItem; a
                // coverage with a null title shows an empty row whose tap finds no match and
                // returns.
                val item = coverages.firstOrNull { coverage ->
                    coverage.coverageTitle == (it as GenericArrowRightListItem).title
                } ?: return@setValues
                when (item.coverageType) {
                    // Opens GenericInfoFragment with the description first and the title second,
                    // pushed under backStack.
                    Coverage.CoverageType.SHOW_IN_NEW_PAGE -> navigateTo(
                        GenericInfoFragment.newInstance(
                            item.coverageDescription.orEmpty(),
                            item.coverageTitle.orEmpty()
                        ),
                        backStack
                    )
                    // Both overlay branches show the tapped coverage's own title and description.
                    Coverage.CoverageType.SHOW_IN_BOTTOMSHEET -> activity?.showInformativeBottomSheetDialog(
                        title = item.coverageTitle.orEmpty(),
                        body = item.coverageDescription.orEmpty(),
                        buttonText = getString(R.string.bt_continue)
                    )
                    Coverage.CoverageType.OTHER -> activity?.showInfoDialog(
                        title = item.coverageTitle.orEmpty(),
                        body = item.coverageDescription.orEmpty(),
                        buttonText = getString(R.string.bt_continue)
                    )
                    else -> {}
                }
            }
        }
    }

    private fun setupBtCancel(btCancel: CEAButton) {
        btCancel.apply {
            // Visible for ACTIVE and PROCESSING, hidden only for DENIED.
            setVisibility(if (insuranceContractedStatus != ActualInsuranceStatus.DENIED) View.VISIBLE else View.GONE)
            buttonDrawableStart(R.drawable.ic_trash)
            onClick {
                when {
                    // A null cancelMessages or a null cancelWithAPI counts as false and leads to
                    // the dialog branch.
                    cancelMessages?.cancelWithAPI.or(false) -> {
                        // Reaching this branch means cancelWithAPI was true, so the cancelMessages
                        // passed here is not null.
                        navigateTo(
                            CancelInsuranceMessageFragment.newInstance(
                                cancelMessages,
                                insuranceCode,
                                insuranceId,
                                backTo
                            ),
                            backStack
                        )
                    }
                    else -> {
                        // A dialog the user cannot cancel, whose primary button opens a WhatsApp
                        // chat with the fixed number below.
                        activity?.showDialog(
                            title = getString(R.string.bt_cancel_insurance),
                            body = getSpannableText(cancelMessage).orEmpty(),
                            primaryButtonText = getString(R.string.bt_cancel_insurance_whatsapp),
                            primaryButtonListener = {
                                activity?.run {
                                    openWhatsappNumber("+551100000000")
                                }
                            },
                            isCancelable = false
                        )
                    }
                }
            }
        }
    }

    /**
     * By default this ends the host activity; subclasses may override it to navigate elsewhere.
     */
    open fun onToolbarBackClicked() {
        activity?.finish()
    }

    /**
     * Starts the insurance list by its fully qualified class name and asks for the activity stack
     * to be cleared.
     */
    open fun onToolbarHomeClicked() {
        startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity",
            shouldClearStack = true
        )
    }
}
