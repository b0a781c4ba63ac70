/*
 * Drives a statements screen with a month carousel, the selected month's invoice summary, a
 * postings list and a pay button that offers payment methods. On first visibility it fetches
 * months. Picking a month requests that month's invoice and records it in currentMonth. A valid
 * invoice triggers a postings request, and the postings reply reveals the pay area. Fields set in
 * dataInvoice (status, isPayable, invoiceValue) are read later by setupPayBt, showEmptyState and
 * onInvoiceInstallments, so they hold whatever invoice was rendered last. A loading observer hides
 * the summary views whenever loading starts, and later renders show them again.
 */
package br.com.pelnenia.blackjack.ceapay.statements.presentation.fragment

import android.view.View
import androidx.lifecycle.LiveData
import br.com.pelnenia.blackjack.ceapay.common.presentation.fragment.BaseHomeFragment
import br.com.pelnenia.blackjack.ceapay.common.review.data.model.ReviewPostEntity
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.helper.openGooglePlayRequestDialog
import br.com.pelnenia.blackjack.ceapay.common.review.presentation.helper.openReviewRequestDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showPaymentMethodsBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentStatementsBinding
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementInvoiceStatus
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementMonths
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.StatementsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.SnappedItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingsEntityWrapper
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.calendarToStringMonthOnly
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.checkForNullReturn
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.lockScreen
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unlockScreen

import java.util.Calendar

class StatementsFragment : BaseHomeFragment<StatementsViewModel>() {

    /**
     * Set from invoice.payable in dataInvoice and read through isVisibleByStatus. It starts false,
     * so the pay button stays hidden until an invoice says otherwise.
     */
    private var isPayable = false
    /**
     * One-shot flag that limits fetchMonths to the first time the fragment becomes visible. After
     * that, months are reloaded only through the error-state retry.
     */
    private var shouldLoad = true
    private var isInstallmentable = false

    /**
     * Total due of the last valid invoice, or 0.0 when that total is null. It is sent to the
     * installments screen in onInvoiceInstallments.
     */
    var invoiceValue = Double.ZERO
    /**
     * Date string of the month last chosen in the carousel, empty until the first selection. Retry
     * actions in dataInvoice refetch with it.
     */
    var currentMonth = String.EMPTY
    /**
     * Last invoice status, with NULL when the invoice or its status is missing. setupPayBt uses it
     * to pick the button layout.
     */
    private var status: StatementInvoiceStatus = StatementInvoiceStatus.NULL

    /**
     * Inflated once on first access. LazyThreadSafetyMode.NONE adds no locking, so it must only be
     * touched from one thread.
     */
    override val binding: FragmentStatementsBinding by lazy (mode = LazyThreadSafetyMode.NONE) {
        FragmentStatementsBinding.inflate(layoutInflater)
    }

    override fun initChildView() {
        initObservers()
        initToolbarBehavior()
    }

    /**
     * Requests months only on the first transition to visible. Returning to this screen later does
     * not refetch them.
     */
    override fun isFragmentVisible(isVisible: Boolean) {
        super.isFragmentVisible(isVisible)
        if (isVisible && shouldLoad) {
            viewModel.fetchMonths()
            shouldLoad = false
        }
    }

    override fun getTagToScreenView() = ScreenViewEventEnum.CONTROLLED_AREA_STATEMENT

    override val ceaActionbar: CEAPayActionBar by lazy {
        binding.abHeaderActionBar
    }

    companion object {
        fun newInstance() = StatementsFragment()
    }

    private fun initObservers() {
        viewModel.apply {
            monthsLiveData.observe(this@StatementsFragment, ::dataStatementMonths)
            invoiceLiveData.observe(this@StatementsFragment, ::dataInvoice)
            listingsLiveData.observe(this@StatementsFragment, ::dataListings)
            listingsLiveData.observe(this@StatementsFragment, ::dataListings)
            invoiceInstallments.observe(this@StatementsFragment, ::onInvoiceInstallments)
            showEvaluation.observe(this@StatementsFragment, ::showEvaluation)
            showInvoiceInstallmentsLoader.observe(this@StatementsFragment, ::showFullScreenLoader)
            // The loading observer is registered separately so it can hide the summary views while
            // a request runs.
            hideAllForLoading(loadingLiveData)
        }
    }

    private fun initToolbarBehavior() {
        setupActionBar(false)
    }

    /**
     * Bound to showInvoiceInstallmentsLoader and toggles the activity-level loader while
     * installments are requested.
     */
    private fun showFullScreenLoader(showLoader: Boolean) {
        activity?.toggleActivityLoading(showLoader)
    }

    /**
     * Fired after dataInvoice calls checkForEvaluation. The payload is ignored, and the review
     * dialog's callback chains into the Play dialog.
     */
    private fun showEvaluation(ignored: Unit?) {
        openReviewRequestDialog { showGooglePlayDialog() }
    }

    private fun showGooglePlayDialog() {
        openGooglePlayRequestDialog(
            {
                viewModel.sendEvaluation(ReviewPostEntity.notEvaluatedForDismissingDialog)
            }, {
                viewModel.sendEvaluation(ReviewPostEntity.evaluatedToPlayStore())
            }
        )
    }

    /**
     * Returns only isPayable and does not consult status.
     */
    private fun isVisibleByStatus() = isPayable

    private fun dataInvoice(invoice: StatementOpenInvoiceModel?) {
        with(binding) {
            // When checkForNullReturn reports true for the invoice and these views, the error
            // state is shown with a retry that refetches currentMonth.
            if (
                checkForNullReturn(
                    invoice,
                    statementPostings,
                    labelVertical,
                    lastStatementsValue
                )
            ) {
                showErrorState(showError = true, {
                    viewModel.getDataByMonth(currentMonth)
                })
            } else {
                // The error state is cleared before any other state is set. showEmptyState below
                // runs after this call, so the empty view it shows is not hidden again.
                showErrorState(showError = false)

                status = invoice?.status ?: StatementInvoiceStatus.NULL

                // A null lastStatementValue clears secondValue. showPayArea later hides
                // lastStatementsValue when secondValue is null or empty.
                invoice?.lastStatementValue?.toDouble().also {
                    if (it != null) {
                        lastStatementsValue.secondValue = it.toMoneyFormat()
                    } else {
                        lastStatementsValue.secondValue = null
                    }
                }

                // Missing invoices or missing flags both count as false.
                isPayable = invoice?.payable ?: false
                isInstallmentable = invoice?.installmentable ?: false

                when {
                    // Three outcomes. An invalid invoice gets the empty state. A valid invoice
                    // needs an id that is neither null nor the literal string "null" to render.
                    // Anything else, including a null isAValidInvoice, falls to the error
                    // branch.
                    invoice?.isAValidInvoice != null && (invoice.isAValidInvoice == false || invoice.id != null && invoice.id != "null") -> {

                        // An invalid invoice stops the loader and shows the empty state. No
                        // postings are requested and the pay button is left unconfigured.
                        if (invoice.isAValidInvoice == false) {
                            dataLoading(false)
                            showEmptyState(true)
                        } else {
                            showErrorState(false)
                            // The reply arrives through listingsLiveData in dataListings, which
                            // then calls showPayArea to reveal the summary.
                            viewModel.getListingsWithInvoiceId()

                            // The click listener captures this invoice. Installments are offered
                            // from its own flag, with null treated as false, and PIX only when
                            // pixCode is non-empty.
                            btPay.apply {
                                buttonText(getString(br.com.pelnenia.blackjack.ceapay.R.string.label_pay_bill))
                                setOnClickListener {
                                    activity?.showPaymentMethodsBottomSheetDialog(
                                        invoice.installmentable ?: false,
                                        !invoice.pixCode.isNullOrEmpty()
                                    ) { paymentMethod ->
                                        when (paymentMethod) {
                                            // Each screen is started by class name and receives
                                            // the same invoice as a parcelable, under a different
                                            // key per screen.
                                            PaymentMethodItemEntity.PIX -> startActivityByName(
                                                "br.com.pelnenia.blackjack.ceapay.statements.presentation.PixPayingActivity"
                                            ) {
                                                putParcelable("pix_invoice", invoice)
                                            }
                                            PaymentMethodItemEntity.TICKET -> startActivityByName(
                                                "br.com.pelnenia.blackjack.ceapay.statements.presentation.BillPayingActivity"
                                            ) {
                                                putParcelable("extra_invoice_data", invoice)
                                            }
                                            // The result comes back through invoiceInstallments
                                            // into onInvoiceInstallments. A null dueDate is sent
                                            // as an empty string.
                                            PaymentMethodItemEntity.INSTALLMENTS -> viewModel.getInvoiceInstallments(
                                                invoice.dueDate.orEmpty()
                                            )
                                            else -> Unit
                                        }
                                    }
                                }
                            }
                            setupVerticalLabel(invoice)
                            // Stored before any installments request can happen, because
                            // onInvoiceInstallments forwards this value.
                            invoiceValue = invoice.totalDueValue.orZero()
                            // Must run after status and isPayable are assigned above, since the
                            // layout type and visibility come from them.
                            setupPayBt()

                            viewModel.checkForEvaluation()
                        }
                    }
                    else -> {
                        // Used for a null invoice, a null isAValidInvoice, or a valid invoice
                        // whose id is null or "null". The summary views are hidden and a retry for
                        // currentMonth is offered.
                        btPay.hide()
                        statementPostings.hide()
                        labelVertical.hide()
                        lastStatementsValue.hide()
                        showErrorState(true, {
                            viewModel.getDataByMonth(currentMonth)
                        })
                        dataLoading(false)
                    }
                }
            }
        }
    }

    /**
     * The screen is locked or unlocked only while the fragment is visible. The activity loader is
     * toggled in every case.
     */
    private fun dataLoading(showLoadingState: Boolean) {
        if (isVisible) {
            if (showLoadingState) {
                context?.run { lockScreen() }
            } else {
                context?.run { unlockScreen() }
            }
        }

        activity?.toggleActivityLoading(showLoadingState)
    }

    /**
     * A null list puts the postings component into its error behavior, with a retry by invoice id.
     * Any non-null list, including an empty one, is rendered and reveals the pay area.
     */
    private fun dataListings(posting: List<PostingViewEntity>?) {
        showErrorState(false)
        with(binding) {
            posting?.let { postings ->
                statementPostings.apply {
                    changeVisibilityState(true)
                    visibility = View.VISIBLE
                    setupWith(
                        PostingsEntityWrapper(
                            getString(br.com.pelnenia.blackjack.ceapay.R.string.last_postings_title),
                            postings
                        )
                    )
                }
                showPayArea()
            } ?: run {
                statementPostings.changeVisibilityState(false)
                statementPostings.setupErrorBehavior {
                    viewModel.getListingsWithInvoiceId()
                }
            }
        }
    }

    /**
     * When loading turns true, all six views go GONE. When it turns false, they stay hidden until
     * dataInvoice, dataListings, showPayArea or showEmptyState make them visible again.
     */
    private fun hideAllForLoading(loadingLiveData: LiveData<Boolean>) {
        val loadingViews = arrayOf(
            binding.labelVertical,
            binding.lastStatementsValue,
            binding.btPay,
            binding.vSeparator,
            binding.statementPostings,
            binding.emptyErrorState,
        )

        loadingLiveData.observe(this@StatementsFragment) { shouldShowLoading ->
            dataLoading(shouldShowLoading)

            if (shouldShowLoading) {
                loadingViews.forEach {
                    it.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Each month becomes a SnappedItem built from its month and date, with a string from the
     * current Calendar also passed in. The selection callback resolves the picked item back to a
     * month by comparing its subtitle with the month's date.
     */
    private fun dataStatementMonths(months: List<StatementMonths>?) {
        with(binding) {
            if (checkForNullReturn(
                    months, monthsSnapper, btPay, statementPostings, labelVertical, lastStatementsValue
                )
            ) {
                showErrorState(showError = true) { viewModel.fetchMonths() }
            } else {
                showErrorState(showError = false)
                months?.run {
                    monthsSnapper.setupWith(
                        map {
                            SnappedItem(it.month, it.date, false)
                        }, Calendar.getInstance().calendarToStringMonthOnly(), {
                            // The selected subtitle must equal the date of some month, because
                            // first throws NoSuchElementException when nothing matches.
                            first { d -> d.date == it.subtitle }.run {
                                val requestDate = date
                                viewModel.getDataByMonth(requestDate)
                                // Recorded after the request so that retries in dataInvoice reuse
                                // the same month.
                                currentMonth = requestDate
                            }
                        }, { data, iteration ->
                            data.find { it.subtitle == iteration }
                        })
                }
            }
        }
    }

    /**
     * When true, hides the summary and postings and shows the empty view with its texts. The pay
     * button also needs isPayable. For example, with isPayable true, false gives VISIBLE and true
     * gives GONE.
     */
    private fun showEmptyState(showEmptyState: Boolean) {
        binding.apply {
            labelVertical.visibility = if (showEmptyState) View.GONE else View.VISIBLE
            lastStatementsValue.visibility = if (showEmptyState) View.GONE else View.VISIBLE
            btPay.visibility = if (!isVisibleByStatus() || showEmptyState) View.GONE else View.VISIBLE

            vSeparator.visibility = if (showEmptyState) View.GONE else View.VISIBLE
            statementPostings.visibility = if (showEmptyState) View.GONE else View.VISIBLE
            emptyErrorState.visibility = if (showEmptyState) View.VISIBLE else View.GONE

            emptyErrorState.setEmptyState(
                getString(br.com.pelnenia.blackjack.ceapay.R.string.empty_state_title),
                getString(br.com.pelnenia.blackjack.ceapay.R.string.empty_state_body)
            )
        }
    }

    /**
     * The error content and click handler are reset even when hiding. The default retry does
     * nothing, so callers that pass no action get a button with no effect.
     */
    private fun showErrorState(showError: Boolean, tryAgainAction: () -> Unit = {}) {
        binding.apply {
            emptyErrorState.visibility = if (showError) View.VISIBLE else View.GONE
            emptyErrorState.setErrorState()
            emptyErrorState.onClick { tryAgainAction() }
        }
    }

    /**
     * The layout type is 3 for EXPIRED and 0 for every other status. Visibility depends only on
     * isPayable.
     */
    private fun setupPayBt() {
        binding.btPay.apply {
            setLayoutByType(
                when (status) {
                    StatementInvoiceStatus.EXPIRED -> 3
                    else -> 0
                }
            )
            visibility = if (isVisibleByStatus()) View.VISIBLE else View.GONE
        }
    }

    /**
     * getStatusData supplies a triple that is used as a label string resource, a color and a
     * drawable. Inside run, status resolves to the invoice's own status, not the fragment field,
     * and a null status falls back to NULL's data.
     */
    private fun setupVerticalLabel(invoice: StatementOpenInvoiceModel?) {
        invoice?.run {

            val data = status?.getStatusData() ?: StatementInvoiceStatus.NULL.getStatusData()

            binding.labelVertical.apply {
                // Set basic infos data
                firstLabelColor = data.second
                firstValueColor = data.second
                firstValuePrefixColor = data.second

                firstLabel = getString(data.first)

                // dueDate is reformatted between the two date formats, and a null date leaves an
                // empty slot in the expiration text.
                secondLabel =
                    getString(
                        br.com.pelnenia.blackjack.ceapay.R.string.expiration_date_completable, dueDate?.run {
                            formatDate(
                                String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                                String.DEFAULT_DATE_FORMAT,
                            )
                        }.orEmpty()
                    )

                topIcon = context.getDrawableCompat(data.third)

                // Set value and minimum pay data
                if (status == StatementInvoiceStatus.PAID) {
                    // Setup for paid label
                    firstValuePrefix = getString(br.com.pelnenia.blackjack.ceapay.R.string.paid_value_prefix)
                    // A paid invoice shows the amount paid first and the bill total second.
                    firstValue = totalPaidValue.toMoneyFormat()
                    secondValuePrefix = getString(br.com.pelnenia.blackjack.ceapay.R.string.bill_value_prefix)
                    secondValue = totalDueValue.toMoneyFormat()

                } else {
                    // Setup for open and dues label
                    firstValuePrefix = getString(br.com.pelnenia.blackjack.ceapay.R.string.bill_value_prefix)
                    // An open or overdue invoice shows the total due first and clears the second
                    // value.
                    val totalDueMoney = totalDueValue.toMoneyFormat()
                    val hasTotalValue = totalDueMoney.isNotBlank()
                    showMinimumPayment = hasTotalValue
                    firstValue = totalDueMoney
                    minimumPaymentValue = this@run.minimumPaymentValue.toMoneyFormat()

                    secondValuePrefix = String.EMPTY
                    secondValue = String.EMPTY
                }

                // This assignment replaces the value set in the else branch. It is true only for
                // statuses declared from EXPIRED through CLOSED in enum order, and false for a
                // null status.
                showMinimumPayment =
                    status?.let { it in StatementInvoiceStatus.EXPIRED..StatementInvoiceStatus.CLOSED } ?: false
            }
        }
    }

    /**
     * Called once postings arrive. It reveals the label and separator and re-applies the pay
     * button rules.
     */
    private fun showPayArea() {
        binding.apply {
            arrayOf(
                labelVertical,
                vSeparator,
            ).forEach {
                it.visibility = View.VISIBLE
            }

            setupPayBt()

            lastStatementsValue.apply {
                // Hidden when dataInvoice left secondValue null because there was no
                // lastStatementValue.
                visibility = if (secondValue.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * The first element of the pair is the installments model and the second is an error message.
     * A model opens the installments screen together with invoiceValue from the last rendered
     * invoice. A null model shows the message in an error dialog.
     */
    private fun onInvoiceInstallments(result: Pair<InvoiceInstallmentsModel?, String?>) {
        result.component1()?.run {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.statements.presentation.InvoiceInstallmentsActivity"
            ) {
                putParcelable(
                    "extra_installment_settings", this@run
                )
                putDouble(
                    "extra_invoice_total_value", invoiceValue
                )
            }
        } ?: let {
            activity?.run {
                showErrorDialog(body = result.component2())
            }
        }
    }
}
