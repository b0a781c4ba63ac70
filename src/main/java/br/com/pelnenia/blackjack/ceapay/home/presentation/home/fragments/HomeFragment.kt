/*
 * Renders the home dashboard and routes its taps to other screens, most of them started by class
 * name. HomeViewModel streams drive the limits card, the loan card, the current-invoice card and
 * three carousels: services, news and see-more. The loan and insurance view models only feed
 * navigation after a service tap. Many streams come as Pair<Boolean, String?>, holding a loading
 * flag and an error message. The fragment-wide flag isCensuredValues replaces money and dates with
 * asterisks, and toggling it re-renders the cards from the values the view model already holds. A
 * service tap shows the full-screen loader, and it is hidden when the resulting load ends in a
 * screen, an error, or no load at all.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.fragments

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.di.DeeplinkCallbackHolder
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity
import br.com.pelnenia.blackjack.ceapay.common.presentation.fragment.BaseHomeFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCeaOrGoToPlay
import br.com.pelnenia.blackjack.ceapay.core.extensions.serializedName
import br.com.pelnenia.blackjack.ceapay.core.extensions.showDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showPaymentMethodsBottomSheetDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showSnackBar
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragHomeBinding
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountLimitType
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.RedirectStatus
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity
import br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels.HomeViewModel
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.data.model.LoanType
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.viewModel.InsurancesViewModel
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.viewModel.LoansViewModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.InvoiceInstallmentsModel
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementInvoiceStatus
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ImageShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueHorizontalIconItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PaymentMethodItemEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.SeeTooItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ServiceCardItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity.ShortcutType
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.asShortcutEntities
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAColoredErrorState
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAPayActionBar
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.DEFAULT_CONDUCTOR_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.STATEMENTS_DATE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orHyphen
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupHorizontal
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat
import br.com.pelnenia.blackjack.ceapay.uikit.utils.or
import kotlin.LazyThreadSafetyMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class HomeFragment : BaseHomeFragment<HomeViewModel>() {
    /**
     * LazyThreadSafetyMode.NONE creates the binding on first access without locking, so it must
     * only be touched from the thread that runs the fragment callbacks.
     */
    override val binding: FragHomeBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragHomeBinding.inflate(layoutInflater)
    }

    /**
     * These two view models never render anything here; their results only open service screens
     * after a service card is tapped.
     */
    private val loansViewModel by viewModel<LoansViewModel>()
    private val insurancesViewModel by viewModel<InsurancesViewModel>()

    /**
     * Set in onServiceClicked just before loadAvailableLoans, so it holds the loan type that the
     * next availableLoans result belongs to. It is internal rather than private, so it can be read
     * from outside the class.
     */
    internal var currentSelectedLoan: LoanType? = null
    /**
     * Starts true, so values are masked until the eye icon is tapped. The action bar's initial
     * ic_eye_unsee icon matches this state.
     */
    private var isCensuredValues: Boolean = true

    override val ceaActionbar: CEAPayActionBar by lazy { binding.abHeaderActionBar }

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.CONTROLLED_AREA_HOME

    /**
     * Observers are registered and the views set up before fetchAll runs, so the retry buttons and
     * pull-to-refresh already exist when the first loading or error state arrives.
     */
    override fun initChildView() {
        setupHomeActionBar()
        initObservers()
        setupView()
        checkHomeBlockNecessity()
        viewModel.fetchAll()
    }

    /**
     * The view-model flag is cleared before the refetch, so each time the flag is set it causes
     * one services reload, on the next moment the fragment becomes visible.
     */
    override fun isFragmentVisible(isVisible: Boolean) {
        if (isVisible && viewModel.getUserContractedInsurance()) {
            viewModel.setUserContractedInsurance(false)
            viewModel.fetchServicesAvailable()
        }
        super.isFragmentVisible(isVisible)
    }

    /**
     * The branches exclude each other: a blocked app only gets the blocking dialog, and the
     * card-password prompt is checked only when the app is not blocked.
     */
    private fun checkHomeBlockNecessity() = with(viewModel) {
        if (getIsAppBlocked()) {
            // The primary button calls openCeaOrGoToPlay on the context. The secondary button
            // opens the phones help screen by class name with an empty argument block.
            activity?.showDialog(
                title = getString(R.string.cea_pay_blocked_title),
                body = getString(R.string.cea_pay_blocked_body),
                primaryButtonText = getString(R.string.cea_pay_blocked_bt_go_to_cea_app),
                secondaryButtonText = getString(R.string.cea_pay_blocked_bt_need_help),
                primaryButtonStyle = CEAButton.FILLED_BLUE,
                secondaryButtonStyle = CEAButton.BORDERLESS_BLUE,
                primaryButtonListener = { context?.openCeaOrGoToPlay() },
                secondaryButtonListener = {
                    startActivityByName(
                        "br.com.pelnenia.blackjack.ceapay.help.presentation.PhonesActivity",
                        args = {}
                    )
                },
                isCancelable = false
            )
        } else {
            // Only the CREATE_CARD_PASSWORD status prompts here; every other redirect status
            // leaves the home screen as it is.
            when (getUserRedirectStatus()) {
                UserData.RedirectionStatus.CREATE_CARD_PASSWORD -> {
                    activity?.showDialog(
                        title = getString(R.string.home_card_password_title),
                        body = getString(R.string.home_card_password_body),
                        primaryButtonText = getString(R.string.home_card_password_password),
                        primaryButtonStyle = CEAButton.FILLED_BLUE,
                        primaryButtonListener = {
                            activity?.startActivityByName(
                                "br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.activity.CreateCardPasswordActivity"
                            )
                        },
                        dialogImage = R.drawable.ic_hand_with_phone
                    )
                }
                else -> Unit
            }
        }
    }

    /**
     * Data streams fill the cards and carousels, while the matching "LoadingOrError" streams drive
     * their loaders and error states. All of them are observed with the fragment itself as the
     * lifecycle owner.
     */
    private fun initObservers() {
        viewModel.apply {
            limits.observe(this@HomeFragment, ::onCurrentLimits)
            currentInvoice.observe(this@HomeFragment, ::onCurrentInvoice)
            ceaLoanDetails.observe(this@HomeFragment, ::onCeaLoanDetails)
            cardStatus.observe(this@HomeFragment, ::onCardStatus)
            lastValidInvoice.observe(this@HomeFragment, ::onLastValidInvoiceResponse)
            availableServices.observe(this@HomeFragment, ::onAvailableServicesResponse)
            invoiceInstallments.observe(this@HomeFragment, ::onInvoiceInstallments)
            news.observe(this@HomeFragment, ::onNewsResponse)
            seeMore.observe(this@HomeFragment, ::onSeeMoreResponse)

            isFetchLimitsLoadingOrError.observe(this@HomeFragment, ::onFetchLimitsLoading)
            isFetchCurrentOpenInvoiceLoadingOrError.observe(this@HomeFragment, ::onFetchCurrentOpenInvoiceLoading)
            isFetchAvailableServicesLoadingOrError.observe(this@HomeFragment, ::onFetchAvailableServicesLoading)
            isFetchNewsLoadingOrError.observe(this@HomeFragment, ::onFetchNewsLoading)
            isFetchSeeMoreLoadingOrError.observe(this@HomeFragment, ::onFetchSeeMoreLoading)
            isFullScreenLoader.observe(this@HomeFragment, ::onFullScreenLoader)
            isFullScreenError.observe(this@HomeFragment, ::onFullScreenError)
            // The installments request reuses the full-screen loader, so showing or hiding it also
            // stops any pull-to-refresh spinner.
            showInvoiceInstallmentsLoader.observe(this@HomeFragment) {
                onFullScreenLoader(it)
            }
        }
        loansViewModel.apply {
            // The pair carries an error message first and a loan list second. The two halves are
            // handled independently: the error half hides the tap loader itself, while the list
            // half relies on startActivityInServices to hide it.
            availableLoans.observe(this@HomeFragment) { result ->
                result.first?.let { errorMessage ->
                    onFullScreenLoader(false)
                    activity?.showErrorDialog(body = errorMessage)
                }
                result.second?.let { availableLoans ->
                    // LoanDetailsActivity reads the one loan of the selected type under
                    // "loan_detail_extra".
                    startActivityInServices(
                        "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoanDetailsActivity",
                        LoanDetailBundle(availableLoans, this@HomeFragment)
                    )
                }
            }
        }
        insurancesViewModel.apply {
            // Each insurance result opens its hire screen with the matching onboarding-skip flag
            // and the data parcel. startActivityInServices also switches the bottom navigation to
            // SERVICES and hides the loader that the service tap showed.
            availableProtectedBagInsuranceData.observe(this@HomeFragment) { data ->
                startActivityInServices(
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.activity.HireProtectedBagInsuranceActivity"
                ) {
                    it.putBoolean("skip_bag_onboarding", true)
                    it.putParcelable("extra_protected_bag_insurance_data", data)
                }
            }
            availableDentalInsuranceData.observe(this@HomeFragment) { data ->
                startActivityInServices(
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.activity.DentalInsuranceActivity"
                ) {
                    it.putBoolean("skip_dental_onboarding", true)
                    it.putParcelable("extra_dental_insurance_data", data)
                }
            }
            availableHealthInsuranceData.observe(this@HomeFragment) { data ->
                startActivityInServices(
                    "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.activity.HealthInsuranceActivity"
                ) {
                    it.putBoolean("skip_health_onboarding", true)
                    it.putParcelable("extra_health_insurance_data", data)
                }
            }
            // Any failing insurance request ends the tap flow here: the loader is hidden and the
            // message is shown.
            errorData.observe(this@HomeFragment) { message ->
                onFullScreenLoader(false)
                activity?.showErrorDialog(body = message)
            }
        }
    }

    /**
     * The refresh spinner is stopped only inside onFullScreenLoader, so it keeps spinning until
     * something calls that method.
     */
    private fun initPullToRefresh() {
        binding.swipeRefreshHome.setOnRefreshListener(viewModel::fetchAll)
    }

    /**
     * Reached from onCardStatus when the card is unblocked. A null result, meaning the details
     * could not be loaded, shows the generic error dialog instead of the details screen.
     */
    private fun onCeaLoanDetails(result: CEALoanDetailEntity?) {
        result?.let {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoan.activity.CEALoanDetailsActivity",
                args = { putParcelable("extra_cea_loan_details", result) }
            )
        } ?: run {
            activity?.showErrorDialog()
        }
    }

    /**
     * The pair holds a status first and an error message second. UNBLOCKED requests the CEA loan
     * details, and the answer arrives in onCeaLoanDetails. Any other status shows a dialog whose
     * button runs CardStatusRedirect. A null result from the let, as when no status came back,
     * shows the error dialog with second.
     */
    private fun onCardStatus(result: Pair<CardStatusModel?, String?>) {
        with(result) {
            val shouldShowDialog = first?.let { cardStatus ->
                if (cardStatus.enum == RedirectStatus.UNBLOCKED) {
                    viewModel.getCeaLoanDetails()
                } else {
                    activity?.showDialog(
                        title = cardStatus.title.orEmpty(),
                        body = cardStatus.body.orEmpty(),
                        primaryButtonText = cardStatus.button.orEmpty(),
                        primaryButtonListener = CardStatusRedirect(cardStatus, this@HomeFragment),
                        isCancelable = true
                    )
                }
            }
            if (shouldShowDialog == null) {
                activity?.showErrorDialog(body = second)
            }
        }
    }

    /**
     * A null invoice leaves the card as it was. The due date is reformatted from
     * DEFAULT_CONDUCTOR_DATE_FORMAT to STATEMENTS_DATE, with a hyphen when it is missing. Both the
     * date and the total are masked while isCensuredValues is true.
     */
    private fun onCurrentInvoice(result: StatementOpenInvoiceModel?) {
        result?.let { model ->
            val dueDate = when {
                isCensuredValues -> getString(R.string.four_asterisks)
                else -> model.dueDate?.formatDate(
                    String.DEFAULT_CONDUCTOR_DATE_FORMAT,
                    String.STATEMENTS_DATE
                ).orHyphen()
            }
            val invoiceDueDateLabel =
                LabelValueHorizontalIconItem("${getString(R.string.home_current_invoice_due_date)} $dueDate", dueDate)
            // The best day to buy comes from the cached limits, not from the invoice. That is why
            // onCurrentLimits calls this method again once limits arrive.
            val bestDayToBuy =
                when {
                    isCensuredValues -> getString(R.string.two_asterisks)
                    else -> viewModel.limits.value?.bestBuyDay.orHyphen()
                }
            val invoiceBestDayToBuy =
                LabelValueHorizontalIconItem(
                    "${getString(R.string.home_current_invoice_best_day_to_buy)} $bestDayToBuy",
                    bestDayToBuy
                )

            // The sub-item texts embed the value after the label, and the value is passed again
            // separately as coloredText. Tapping the card switches the bottom navigation to the
            // INVOICE fragment.
            binding.lvCurrentInvoice.bindWith(
                label = getString(R.string.home_current_invoice_value),
                value =
                when {
                    isCensuredValues -> getString(R.string.four_asterisks)
                    else -> model.totalDueValue.toMoneyFormat()
                },
                items = listOf(invoiceDueDateLabel, invoiceBestDayToBuy),
                onClicked = { navigateToItem(HomeActivity.HomeFragments.INVOICE) }
            )
        }
    }

    /**
     * filterNot is used with side effects here. A CEA_LOAN entry binds the separate loan card and
     * is always dropped from the list. Any other entry is dropped only when showInHome is exactly
     * false; a null value keeps it. Example: [CEA_LOAN show=true, A show=null, B show=false] makes
     * the loan card visible and lists only A. When there is no CEA_LOAN entry, the loan card's
     * visibility is not touched. When there are several, the last one bound wins.
     */
    private fun onCurrentLimits(result: AccountValuesModel?) {
        result?.let { accountValuesModel ->
            // GP Cea Loan: bound to its own list; other limits are listed unless hidden from home
            val availableLimits = accountValuesModel.limits.orEmpty().filterNot {
                if (it.type == AccountLimitType.CEA_LOAN) {
                    binding.lvAvailableLoan.isVisible = it.showInHome == true
                    binding.vDividerAvailableLimitsAvailableLoan.isVisible =
                        it.showInHome == true
                    val subtitle =
                        if (isCensuredValues) {
                            getString(R.string.four_asterisks)
                        } else {
                            it.availableLimit.orZero().toMoneyFormat()
                        }
                    binding.lvAvailableLoan.bindWith(
                        label = getString(R.string.home_cea_loan_title),
                        items =
                        listOf(
                            LabelValueHorizontalIconItem(
                                text = getString(
                                    R.string.home_cea_loan_body,
                                    subtitle
                                ),
                                coloredText = subtitle,
                                icon = it.type.icon
                            )
                        )
                    ) {
                        // Tapping the loan card fetches the card status, and onCardStatus then
                        // decides between loan details and a status dialog.
                        viewModel.getCardStatus()
                    }
                    true
                } else {
                    it.showInHome == false
                }
            }

            // Tapping the limits card opens LimitsActivity through the same path as the
            // AVAILABLE_LIMITS shortcut.
            binding.lvAvailableLimits.bindWith(
                label = getString(R.string.home_available_limits),
                items = availableLimits
                    .map {
                        val value = when {
                            isCensuredValues -> getString(R.string.four_asterisks)
                            else -> it.availableLimit.toMoneyFormat()
                        }
                        LabelValueHorizontalIconItem(
                            text = "${it.title}: $value",
                            coloredText = value,
                            icon = it.type?.icon
                        )
                    },
                onClicked = ::startLimitsActivity
            )
            // Re-renders the invoice so the best-buy day from these limits appears, even when the
            // invoice arrived before the limits.
            onCurrentInvoice(viewModel.currentInvoice.value)
        }
    }

    /**
     * The pair holds installment settings first and an error message second. The total passed
     * along is the last valid invoice's due value, or 0 when no such invoice is cached.
     */
    private fun onInvoiceInstallments(result: Pair<InvoiceInstallmentsModel?, String?>) {
        result.first?.let { invoiceInstallmentsModel ->
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.statements.presentation.InvoiceInstallmentsActivity",
                args = {
                    putParcelable("extra_installment_settings", invoiceInstallmentsModel)
                    putDouble("extra_invoice_total_value", viewModel.lastValidInvoice.value?.totalDueValue.orZero())
                }
            )
        } ?: run {
            activity?.showErrorDialog(body = result.second)
        }
    }

    /**
     * Reached after the PAY_INVOICE shortcut. The payment sheet opens only when payable is exactly
     * true. Installments are offered when installmentable is true (null counts as false), and Pix
     * is offered when pixCode is non-empty. Any other invoice gets the informational dialog.
     */
    private fun onLastValidInvoiceResponse(lastValidInvoice: StatementOpenInvoiceModel?) {
        if (lastValidInvoice != null && lastValidInvoice.payable == true) {
            activity?.showPaymentMethodsBottomSheetDialog(
                lastValidInvoice.installmentable.or(false),
                !lastValidInvoice.pixCode.isNullOrEmpty()
            ) { method ->
                when (method) {
                    PaymentMethodItemEntity.PIX -> {
                        startActivityByName(
                            "br.com.pelnenia.blackjack.ceapay.statements.presentation.PixPayingActivity",
                            args = { putParcelable("pix_invoice", lastValidInvoice) }
                        )
                    }
                    PaymentMethodItemEntity.TICKET -> {
                        startInvoicePaymentActivity(lastValidInvoice)
                    }
                    // The answer arrives in onInvoiceInstallments, and its loader comes through
                    // showInvoiceInstallmentsLoader.
                    PaymentMethodItemEntity.INSTALLMENTS -> {
                        viewModel.getInvoiceInstallments(lastValidInvoice.dueDate.orEmpty())
                    }
                    else -> Unit
                }
            }
        } else {
            activity?.showDialog(
                title = getString(R.string.invoice_title),
                body = getString(R.string.invoice_body),
                primaryButtonText = getString(R.string.btn_understood)
            )
        }
    }

    private fun onAvailableServicesResponse(response: List<AvailableServicesModel>?) {
        // The group is hidden for both null and empty lists. An empty list still replaces the
        // adapter, while a null list leaves the old adapter in place.
        binding.gpServices.visibility = if (response.isNullOrEmpty()) View.GONE else View.VISIBLE
        response?.let { list ->
            binding.rvServices.adapter = CEAGenericAdapter { item ->
                val serviceCardItem = item as ServiceCardItem
                // The full-screen loader is shown on tap and hidden again once the tap is handled
                // or fails.
                onFullScreenLoader(true)
                // The cast holds because this adapter is only given ServiceCardItem entries.
                onServiceClicked(serviceCardItem)
            }.apply {

                setItems(
                    list.map {
                        // Null fields become empty strings. The code is kept so the tap can be
                        // matched against loan and insurance types.
                        ServiceCardItem(
                            it.imagePath.orEmpty(),
                            it.name.orEmpty(),
                            it.value.orEmpty(),
                            it.description.orEmpty(),
                            it.code.orEmpty()
                        )
                    }
                )
            }
        }
    }

    /**
     * The card code is matched separately against LoanType serialized names and ImageShortcutType
     * codes. A loan match records the type and loads the loans, and an insurance match loads that
     * insurance. A code matching both would start both loads.
     */
    private fun onServiceClicked(clickedItem: ServiceCardItem) {
        val loanType = LoanType.values().firstOrNull { it.serializedName == clickedItem.code }
        loanType?.let {
            currentSelectedLoan = it
            loansViewModel.loadAvailableLoans()
        }

        when (ImageShortcutType.values().firstOrNull { it.code == clickedItem.code }) {
            ImageShortcutType.BAG -> {
                insurancesViewModel.getProtectedBagInsuranceDetails()
            }
            ImageShortcutType.HEALTH -> {
                insurancesViewModel.getHealthInsuranceDetails()
            }
            ImageShortcutType.DENTAL -> {
                insurancesViewModel.getDentalInsuranceDetails()
            }
            // Nothing loads for this card, so nothing else would hide the loader the tap showed.
            else -> if (loanType == null) onFullScreenLoader(false)
        }
    }

    /**
     * Banner taps only act when isCeaPayAppEnvironment() is false. In that case the deeplink goes
     * to the holder's callback and the activity finishes its whole task through finishAffinity.
     * Banners without a deeplink do nothing on tap.
     */
    private fun onNewsResponse(response: List<BannerModel>?) {
        binding.gpNews.visibility = if (response.isNullOrEmpty()) View.GONE else View.VISIBLE
        response?.let { list ->
            binding.rvNews.adapter = CEAGenericAdapter { item ->
                if (!CeaPayInitializer.isCeaPayAppEnvironment()) {
                    (item as ImageCardItem).deeplink?.let {
                        DeeplinkCallbackHolder.deeplinkCallback.invoke(it)
                        activity?.finishAffinity()
                    }
                }
            }.apply {

                setItems(
                    list.map {
                        ImageCardItem(
                            path = it.banner.orEmpty(),
                            deeplink = it.deeplink
                        )
                    }
                )
            }
        }
    }

    /**
     * See-more items get no click handler; the adapter only displays the icon and the description.
     */
    private fun onSeeMoreResponse(response: List<SeeMoreModel>?) {
        binding.gpSeeMore.visibility = if (response.isNullOrEmpty()) View.GONE else View.VISIBLE
        response?.let { list ->
            binding.rvSeeMore.adapter = CEAGenericAdapter().apply {

                setItems(
                    list.map {
                        SeeTooItem(it.iconUrl.orEmpty(), it.description.orEmpty())
                    }
                )
            }
        }
    }

    /**
     * Retrying reloads only the services carousel, not the whole home screen.
     */
    private fun onFetchAvailableServicesLoading(componentStatus: Pair<Boolean, String?>) {
        componentStatus.treatErrorLoadingAndSuccessFromCarousels(
            binding.rvServices,
            binding.esServices,
            onBtReload = { viewModel.fetchServicesAvailable() }
        )
    }

    /**
     * A non-null message only switches on the card's error state; the message text is not used
     * here.
     */
    private fun onFetchCurrentOpenInvoiceLoading(isLoading: Pair<Boolean, String?>) {
        with(binding.lvCurrentInvoice) {
            toggleLoader(isLoading.first)
            isLoading.second?.let {
                showError(true)
            }
        }
    }

    /**
     * One limits request feeds both the limits card and the loan card, so its loader and error
     * apply to both.
     */
    private fun onFetchLimitsLoading(isLoading: Pair<Boolean, String?>) {
        with(binding) {
            binding.lvAvailableLimits.toggleLoader(isLoading.first)
            binding.lvAvailableLoan.toggleLoader(isLoading.first)
            isLoading.second?.let {
                binding.lvAvailableLimits.showError(true)
                binding.lvAvailableLoan.showError(true)
            }
        }
    }

    private fun onFetchNewsLoading(componentStatus: Pair<Boolean, String?>) {

        componentStatus.treatErrorLoadingAndSuccessFromCarousels(
            binding.rvNews,
            binding.esNews,
            onBtReload = { viewModel.fetchNews() }
        )
    }

    private fun onFetchSeeMoreLoading(componentStatus: Pair<Boolean, String?>) {
        componentStatus.treatErrorLoadingAndSuccessFromCarousels(
            binding.rvSeeMore,
            binding.esSeeMore,
            onBtReload = { viewModel.fetchSeeMore() }
        )
    }

    /**
     * State table: loading, with any message, shows the loader inside the error view and hides the
     * list. Not loading with a null message shows the list and hides the error view. Not loading
     * with a message shows the error view without the loader and hides the list. The reload
     * listener is set again on every emission.
     */
    private fun Pair<Boolean, String?>.treatErrorLoadingAndSuccessFromCarousels(
        recyclerView: RecyclerView,
        errorState: CEAColoredErrorState,
        onBtReload: () -> Unit = {}
    ) {
        val showMotherLayout = !first && second == null
        val showError = !first && second != null
        recyclerView.visibility = if (showMotherLayout) View.VISIBLE else View.GONE
        errorState.visibility = if (first || showError) View.VISIBLE else View.GONE
        errorState.showLoader(first)

        with(errorState) {
            onBtReloadClick {
                onBtReload()
            }
        }
    }

    /**
     * Every caller, whether it shows or hides the loader, also ends a pull-to-refresh animation.
     * The activity-level loader uses the Lottie style.
     */
    private fun onFullScreenLoader(result: Boolean) {
        binding.swipeRefreshHome.isRefreshing = false
        activity?.toggleActivityLoading(result, CEAGenericLoading.LOTTIE)
    }

    /**
     * On error the content is swapped for the error view and the three carousel groups are hidden.
     * Clearing the error does not show the groups again; their own data observers set their
     * visibility on the next response.
     */
    private fun onFullScreenError(isVisible: Boolean) {
        binding.vErrorHome.isVisible = isVisible
        binding.vContentGroup.isGone = isVisible
        if (isVisible) {
            binding.run {
                gpServices.hide()
                gpNews.hide()
                gpSeeMore.hide()
            }
        }
    }

    /**
     * Does nothing when the host activity is not a HomeActivity.
     */
    internal fun navigateToItem(goTo: HomeActivity.HomeFragments) {
        with(activity as? HomeActivity) {
            this?.changeNavigationFragment(goTo)
        }
    }

    /**
     * Nulls count as zero, so (null, 0.0) gives false and (10.0, -10.0) also gives false, because
     * only the sum is compared with zero.
     */
    private fun Pair<Double?, Double?>.shouldShowProgress(): Boolean {
        return (first.orZero() + second.orZero()) != Double.ZERO
    }

    /**
     * The second menu icon asks for logout, and the third toggles value masking. The third icon
     * starts as ic_eye_unsee to match the masked starting state.
     */
    private fun setupHomeActionBar() {
        binding.abHeaderActionBar.apply {
            secondMenu = context?.getDrawableCompat(R.drawable.ic_logout)
            thirdMenu = context?.getDrawableCompat(R.drawable.ic_eye_unsee)

            onSecondMenuListener = {
                showLogoutDialog()
            }

            onThirdMenuListener = {
                toggleSensitiveValues()
            }
        }
    }

    /**
     * Flips the mask, swaps the eye icon, and re-renders both cards from the cached LiveData
     * values. A card whose value is still null stays unchanged.
     */
    private fun toggleSensitiveValues() {
        isCensuredValues = !isCensuredValues

        val siteToUse = when {
            isCensuredValues -> R.drawable.ic_eye_unsee
            else -> R.drawable.ic_eye_see
        }
        binding.abHeaderActionBar.thirdMenu = context?.getDrawableCompat(siteToUse)

        onCurrentInvoice(viewModel.currentInvoice.value)
        onCurrentLimits(viewModel.limits.value)
    }

    /**
     * On confirmation the session is cleared, IntroActivity is started with the calling activity
     * finished and the stack cleared, and then tagLogout runs.
     */
    private fun showLogoutDialog() {
        activity?.showDialog(
            title = getString(R.string.confirmation_title),
            body = getString(R.string.logout_confirmation_body),
            primaryButtonText = getString(R.string.logout_confirmation_button),
            secondaryButtonText = getString(R.string.logout_deny_button),
            primaryButtonStyle = CEAButton.FILLED_BLUE,
            secondaryButtonStyle = CEAButton.BLACK,
            primaryButtonListener = {
                viewModel.clearUserSession()
                startActivityByName(
                    className = "br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity",
                    shouldFinishCallingActivity = true,
                    shouldClearStack = true
                )
                tagLogout()
            }
        )
    }

    /*- -- ---  --------------------------- ---- -- -- SETUP VIEW ----- ------------------------------- --- - - -*/
    private fun setupView() {
        // This runs after initObservers and before fetchAll, so the retry and reload handlers
        // exist before the first request.
        initPullToRefresh()
        setupUserName()
        setupShortCuts()
        setupButtons()
        setupRecyclerViews()
    }

    private fun setupRecyclerViews() {
        with(binding) {
            // Each carousel starts with an empty adapter and page indicator; the data observers
            // later swap in adapters that hold items.
            rvSeeMore.setupWithDecoration()
            rvNews.setupWithDecoration()
            rvServices.setupWithDecoration()
        }
    }

    private fun RecyclerView.setupWithDecoration(): RecyclerView {
        return setupHorizontal(
            adapter = CEAGenericAdapter(),
            withPageIndicator = true,
            colorActive = R.color.primary_100,
            colorInactive = R.color.neutral_light
        )
    }

    /**
     * Both limit cards retry the same fetchLimits call because a single request fills them. The
     * invoice card retries only its own request, and the full-screen error reloads everything
     * through fetchAll.
     */
    private fun setupButtons() {
        // Grouped limits

        binding.lvAvailableLimits.onTryAgainClick {
            viewModel.fetchLimits()
        }
        binding.lvAvailableLoan.onTryAgainClick {
            viewModel.fetchLimits()
        }

        binding.lvCurrentInvoice.onTryAgainClick {
            viewModel.fetchCurrentOpenInvoice()
        }

        binding.vErrorHome.apply {
            setButtonText(getString(R.string.bt_reload))
            errorIcon = context?.getDrawableCompat(R.drawable.ic_binoculars)
            onButtonActionClick {
                viewModel.fetchAll()
            }
        }
    }

    private fun setupShortCuts() {
        // The shortcut list is read once from the view model during setup and is not observed.
        val items: List<ShortcutType> = viewModel.getShortCutsItems()
        with(binding.rvShortcuts) {
            show()

            adapter = CEAGenericAdapter {
                with(it as ShortcutEntity) {
                    when (type) {
                        ShortcutType.NONE -> {
                            // NONE only shows a snack bar with the shortcut title and the enum
                            // name.
                            this@HomeFragment.showSnackBar(title, type.toString())
                        }
                        // The result is handled in onLastValidInvoiceResponse, which opens the
                        // payment-method sheet or the informational dialog.
                        ShortcutType.PAY_INVOICE -> viewModel.getLastValidInvoice()
                        ShortcutType.CARD_DETAILS -> {
                            startActivityByName(
                                className = "br.com.pelnenia.blackjack.ceapay.card.presentation.cardCheck.activity.CheckCardDataByPasswordActivity"
                            )
                        }
                        ShortcutType.CHANGE_PASSWORD -> {
                            startActivity(
                                ChangeCardPasswordActivity.newIntent(context = context)
                            )
                        }
                        ShortcutType.AVAILABLE_LIMITS -> {
                            // Ignored until limits have loaded, so LimitsActivity never gets a
                            // null bundle from this shortcut.
                            if (viewModel.limits.value != null) {
                                startLimitsActivity()
                            }
                        }
                        else -> Unit
                    }
                }
            }.apply {
                setItems(items.asShortcutEntities(context))
            }
        }
    }

    /**
     * Passes a copy of the cached limits without CEA_LOAN entries, plus the mask flag so the
     * limits screen hides values the same way. Unlike the home list, entries with showInHome false
     * are kept. Example: [CEA_LOAN, A, B show=false] is passed as [A, B].
     */
    private fun startLimitsActivity() {
        startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.home.presentation.LimitsActivity",
            args = {
                putParcelable(
                    "limits_values_bundle",
                    viewModel.limits.value?.copy(
                        limits = viewModel.limits.value?.limits?.filter { account ->
                            account.type != AccountLimitType.CEA_LOAN
                        }
                    )
                )
                putBoolean("is_censured_values_bundle", isCensuredValues)
            }
        )
    }

    /**
     * The name is read once at setup and formatted into the home_client_name string.
     */
    private fun setupUserName() {
        binding.tvName.text =
            getString(R.string.home_client_name, viewModel.getUserName())
    }

    /**
     * Sends String.EMPTY as the Firebase user id to the event tracker after logout.
     */
    private fun tagLogout() {
        with(String.EMPTY) {
            eventTrackerProvider.setFirebaseUserId(this)
        }
    }

    /**
     * This is the success path that hides the loader shown by a service tap. It also moves the
     * bottom navigation to SERVICES, so returning from the started screen lands there.
     */
    private fun startActivityInServices(
        className: String,
        args: (Bundle) -> Unit = {}
    ) {
        startActivityByName(className, args = args)
        navigateToItem(HomeActivity.HomeFragments.SERVICES)
        onFullScreenLoader(false)
    }

    /**
     * EXPIRED, CLOSED and PAID open the bill-paying screen with the invoice. NULL, OPEN and a
     * missing invoice or status show the informational dialog. Any other status does nothing.
     */
    private fun startInvoicePaymentActivity(invoice: StatementOpenInvoiceModel?) {
        when (invoice?.status) {
            StatementInvoiceStatus.EXPIRED,
            StatementInvoiceStatus.CLOSED,
            StatementInvoiceStatus.PAID -> {
                startActivityByName(
                    "br.com.pelnenia.blackjack.ceapay.statements.presentation.BillPayingActivity",
                    args = {
                        putParcelable("extra_invoice_data", invoice)
                    }
                )
            }
            StatementInvoiceStatus.NULL,
            StatementInvoiceStatus.OPEN,
            null -> {
                activity?.showDialog(
                    title = getString(R.string.invoice_title),
                    body = getString(R.string.invoice_body),
                    primaryButtonText = getString(R.string.btn_understood)
                )
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Takes no arguments; everything the fragment shows comes from its view models.
         */
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }
}
