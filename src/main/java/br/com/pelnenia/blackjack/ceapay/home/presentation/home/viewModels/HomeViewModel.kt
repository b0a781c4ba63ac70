/*
 * Backs the home screen. It starts five independent requests through HomeUseCase: limits, current
 * open invoice, available services, news and see-more. Each request publishes its data to one
 * LiveData and its state to a paired (isLoading, errorMessage) LiveData. Two MediatorLiveData
 * watch all five state pairs, recount them and switch on a full-screen loader or a full-screen
 * error once at least two requests are loading or have failed. Card status, loan details and the
 * last valid invoice are fetched on demand and set the full-screen loader directly, outside the
 * counters. Every update uses postValue, so it can be made from inside the coroutines that launch
 * starts in the scope this class inherits.
 */
package br.com.pelnenia.blackjack.ceapay.home.presentation.home.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.core.extensions.onError
import br.com.pelnenia.blackjack.ceapay.core.extensions.onSuccess
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AccountValuesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.AvailableServicesModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.BannerModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.CardStatusModel
import br.com.pelnenia.blackjack.ceapay.home.domain.model.SeeMoreModel
import br.com.pelnenia.blackjack.ceapay.home.domain.useCases.HomeUseCase
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData
import br.com.pelnenia.blackjack.ceapay.security.domain.repository.auth0.AuthRepository
import br.com.pelnenia.blackjack.ceapay.security.providers.UserDataProvider
import br.com.pelnenia.blackjack.ceapay.services.data.model.CEALoanDetailEntity
import br.com.pelnenia.blackjack.ceapay.services.domain.useCase.LoansUseCase
import br.com.pelnenia.blackjack.ceapay.statements.domain.model.StatementOpenInvoiceModel
import br.com.pelnenia.blackjack.ceapay.statements.presentation.viewmodel.BaseGetInvoiceViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ShortcutEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeUseCase: HomeUseCase,
    private val loansUseCase: LoansUseCase,
    private val userDataProvider: UserDataProvider,
    private val authRepository: AuthRepository
) : BaseGetInvoiceViewModel() {

    /**
     * Rebuilt from zero on every recount by treatLoadingAPIsCounter, so it only holds the result
     * of the last recount, never a running total.
     */
    private var loadingCounter = Int.ZERO
    /**
     * Same rebuild-from-zero rule as loadingCounter, filled by treatErrorAPIsCounter.
     */
    private var errorCounter = Int.ZERO

    /**
     * Private live datas
     */

    internal val _seeMore = MutableLiveData<List<SeeMoreModel>>()
    internal val _news = MutableLiveData<List<BannerModel>>()
    internal val _limits = MutableLiveData<AccountValuesModel>()

    internal val _currentInvoice = MutableLiveData<StatementOpenInvoiceModel?>()
    internal val _lastValidInvoice = MutableLiveData<StatementOpenInvoiceModel?>()
    internal val _ceaLoanDetails = MutableLiveData<CEALoanDetailEntity?>()
    /**
     * getCardStatus fills one side only: (status, null) on success and (null, errorMessage) on
     * failure.
     */
    internal val _cardStatus = MutableLiveData<Pair<CardStatusModel?, String?>>()

    internal val _availableServices = MutableLiveData<List<AvailableServicesModel>>()

    /**
     * Each state pair is (isLoading, errorMessage). The initial (false, null) means idle with no
     * error, and the cast fixes the second type as String? so later error messages fit.
     */
    internal val _isFetchLimitsLoadingOrError = MutableLiveData(false to null as String?)
    internal val _isFetchCurrentOpenInvoiceLoadingOrError = MutableLiveData(false to null as String?)
    internal val _isFetchAvailableServicesLoadingOrError = MutableLiveData(false to null as String?)
    internal val _isFetchNewsLoadingOrError = MutableLiveData(false to null as String?)
    internal val _isFetchSeeMoreLoadingOrError = MutableLiveData(false to null as String?)
    /**
     * Public live datas
     */
    val seeMore: LiveData<List<SeeMoreModel>> get() = _seeMore
    val news: LiveData<List<BannerModel>> get() = _news
    val limits: LiveData<AccountValuesModel> get() = _limits

    val currentInvoice: LiveData<StatementOpenInvoiceModel?> get() = _currentInvoice
    val lastValidInvoice: LiveData<StatementOpenInvoiceModel?> get() = _lastValidInvoice
    val cardStatus: LiveData<Pair<CardStatusModel?, String?>> get() = _cardStatus
    val ceaLoanDetails: LiveData<CEALoanDetailEntity?> get() = _ceaLoanDetails

    val availableServices: LiveData<List<AvailableServicesModel>> get() = _availableServices

    val isFetchLimitsLoadingOrError: LiveData<Pair<Boolean, String?>> get() = _isFetchLimitsLoadingOrError
    val isFetchCurrentOpenInvoiceLoadingOrError: LiveData<Pair<Boolean, String?>> get() = _isFetchCurrentOpenInvoiceLoadingOrError
    val isFetchAvailableServicesLoadingOrError: LiveData<Pair<Boolean, String?>> get() = _isFetchAvailableServicesLoadingOrError
    val isFetchNewsLoadingOrError: LiveData<Pair<Boolean, String?>> get() = _isFetchNewsLoadingOrError
    val isFetchSeeMoreLoadingOrError: LiveData<Pair<Boolean, String?>> get() = _isFetchSeeMoreLoadingOrError

    // Recomputes the full-screen loader whenever any request's loading state changes
    internal val _isFullScreenLoader = MediatorLiveData<Boolean>().apply {
        // The mediator only receives these source changes while it has an active observer, so both
        // full-screen flags stay stale until the screen observes them.
        addSource(_isFetchLimitsLoadingOrError) {
            checkLiveDataForLoadingMediator()
        }
        addSource(_isFetchCurrentOpenInvoiceLoadingOrError) {
            checkLiveDataForLoadingMediator()
        }
        addSource(_isFetchAvailableServicesLoadingOrError) {
            checkLiveDataForLoadingMediator()
        }
        addSource(_isFetchNewsLoadingOrError) {
            checkLiveDataForLoadingMediator()
        }
        addSource(_isFetchSeeMoreLoadingOrError) {
            checkLiveDataForLoadingMediator()
        }
    }
    val isFullScreenLoader: LiveData<Boolean> get() = _isFullScreenLoader

    // Recomputes the full-screen error whenever any request's error state changes
    internal val _isFullScreenError = MediatorLiveData<Boolean>().apply {
        addSource(_isFetchLimitsLoadingOrError) {
            checkLiveDataForErrorMediator()
        }
        addSource(_isFetchCurrentOpenInvoiceLoadingOrError) {
            checkLiveDataForErrorMediator()
        }
        addSource(_isFetchAvailableServicesLoadingOrError) {
            checkLiveDataForErrorMediator()
        }
        addSource(_isFetchNewsLoadingOrError) {
            checkLiveDataForErrorMediator()
        }
        addSource(_isFetchSeeMoreLoadingOrError) {
            checkLiveDataForErrorMediator()
        }
    }
    val isFullScreenError: LiveData<Boolean> get() = _isFullScreenError

    /**
     * Serializes the recount and the post, so two callbacks cannot interleave their counter
     * resets.
     */
    @Synchronized
    private fun checkLiveDataForErrorMediator() {
        treatErrorAPIsCounter()
        // Example: limits and news failed, the other three succeeded, so errorCounter is 2 and the
        // flag becomes true. With only one failure, 1 < 2 and the flag is false.
        _isFullScreenError.postValue(errorCounter >= MIN_LOADING_APIS_REQUIRED_FOR_FULLSCREEN_ERROR)
    }

    @Synchronized
    private fun checkLiveDataForLoadingMediator() {
        treatLoadingAPIsCounter()
        // Example: while fetchAll's five requests are all in flight, loadingCounter is 5 and the
        // loader shows. Once four have finished, 1 < 2 hides it even though one request is still
        // loading.
        _isFullScreenLoader.postValue(loadingCounter >= MIN_LOADING_APIS_REQUIRED_FOR_FULLSCREEN_LOADER)
    }

    @Synchronized
    private fun treatErrorAPIsCounter() {
        errorCounter = Int.ZERO
        // Any non-null message counts as a failure, including the empty string that the fetch
        // methods post when the error has no message.
        if (_isFetchAvailableServicesLoadingOrError.value?.second != null) errorCounter++
        if (_isFetchLimitsLoadingOrError.value?.second != null) errorCounter++
        if (_isFetchCurrentOpenInvoiceLoadingOrError.value?.second != null) errorCounter++
        if (_isFetchNewsLoadingOrError.value?.second != null) errorCounter++
        if (_isFetchSeeMoreLoadingOrError.value?.second != null) errorCounter++
    }

    @Synchronized
    private fun treatLoadingAPIsCounter() {
        loadingCounter = Int.ZERO
        // Only an explicit true counts, so a LiveData with no value yet is treated as not loading.
        if (_isFetchAvailableServicesLoadingOrError.value?.first == true) loadingCounter++
        if (_isFetchLimitsLoadingOrError.value?.first == true) loadingCounter++
        if (_isFetchCurrentOpenInvoiceLoadingOrError.value?.first == true) loadingCounter++
        if (_isFetchNewsLoadingOrError.value?.first == true) loadingCounter++
        if (_isFetchSeeMoreLoadingOrError.value?.first == true) loadingCounter++
    }

    /**
     * Delegates entirely to AuthRepository; no LiveData here is reset.
     */
    fun clearUserSession() = authRepository.clear()

    /**
     * Starts the five requests without waiting; each runs in its own coroutine and may finish in
     * any order.
     */
    fun fetchAll() {
        // Shows the loader at once, before any request posts its loading state. The next mediator
        // recount replaces this value, and because postValue keeps only the last pending value, a
        // quick recount can overwrite it before it is seen.
        _isFullScreenLoader.postValue(true)
        fetchLimits()
        fetchCurrentOpenInvoice()
        fetchServicesAvailable()
        fetchNews()
        fetchSeeMore()
    }

    fun fetchCurrentOpenInvoice() = launch {
        // Marks the request loading and clears any earlier error before the call. On failure the
        // pair becomes (false, message) and _currentInvoice keeps its previous value.
        _isFetchCurrentOpenInvoiceLoadingOrError.postValue(true to null)
        // The error message is made non-null with orEmpty so that a failure without text still
        // counts in treatErrorAPIsCounter.
        homeUseCase.getCurrentInvoiceToPay()
            .onError { error ->
                _isFetchCurrentOpenInvoiceLoadingOrError.postValue(false to error.message.orEmpty())
            }
            .onSuccess { invoice ->
                _isFetchCurrentOpenInvoiceLoadingOrError.postValue(false to null)
                _currentInvoice.postValue(invoice)
            }
    }

    fun fetchLimits() = launch {
        // Same pattern as fetchCurrentOpenInvoice: loading state first, then either the error
        // message or the data with the error cleared.
        _isFetchLimitsLoadingOrError.postValue(true to null)
        homeUseCase.getLimitsAndValues()
            .onError { error ->
                _isFetchLimitsLoadingOrError.postValue(false to error.message.orEmpty())
            }
            .onSuccess { values ->
                _isFetchLimitsLoadingOrError.postValue(false to null)
                _limits.postValue(values)
            }
    }

    fun fetchNews() = launch {
        // Same loading, error and success pattern. On failure _news keeps the last banners it had.
        _isFetchNewsLoadingOrError.postValue(true to null)
        homeUseCase.getNews()
            .onError { error ->
                _isFetchNewsLoadingOrError.postValue(false to error.message.orEmpty())
            }
            .onSuccess { banners ->
                _isFetchNewsLoadingOrError.postValue(false to null)
                _news.postValue(banners)
            }
    }

    fun fetchSeeMore() = launch {
        // Same loading, error and success pattern, feeding _seeMore.
        _isFetchSeeMoreLoadingOrError.postValue(true to null)
        homeUseCase.getSeeMore()
            .onError { error ->
                _isFetchSeeMoreLoadingOrError.postValue(false to error.message.orEmpty())
            }
            .onSuccess { items ->
                _isFetchSeeMoreLoadingOrError.postValue(false to null)
                _seeMore.postValue(items)
            }
    }

    fun fetchServicesAvailable() = launch {
        // Same loading, error and success pattern, feeding _availableServices.
        _isFetchAvailableServicesLoadingOrError.postValue(true to null)
        homeUseCase.getServicesAvailable()
            .onError { error ->
                _isFetchAvailableServicesLoadingOrError.postValue(false to error.message.orEmpty())
            }
            .onSuccess { services ->
                _isFetchAvailableServicesLoadingOrError.postValue(false to null)
                _availableServices.postValue(services)
            }
    }

    fun getIsAppBlocked(): Boolean {
        // Outside the CeaPay app environment the app is never reported as blocked, whatever
        // UserDataProvider holds.
        return if (CeaPayInitializer.isCeaPayAppEnvironment()) {
            userDataProvider.isAppBlocked
        } else {
            false
        }
    }

    /**
     * A fixed list in display order, built fresh on each call and not read from any request.
     */
    fun getShortCutsItems() = listOf(
        ShortcutEntity.ShortcutType.PAY_INVOICE,
        ShortcutEntity.ShortcutType.CARD_DETAILS,
        ShortcutEntity.ShortcutType.CHANGE_PASSWORD,
        ShortcutEntity.ShortcutType.AVAILABLE_LIMITS
    )

    fun setUserContractedInsurance(insurance: Boolean) {
        // Writes straight through to UserDataProvider; getUserContractedInsurance reads the same
        // property back.
        userDataProvider.userContractedInsurance = insurance
    }

    fun getUserContractedInsurance() = userDataProvider.userContractedInsurance

    fun getUserName() = userDataProvider.userName

    fun getUserRedirectStatus(): UserData.RedirectionStatus = userDataProvider.redirectionStatus

    /**
     * Drives _isFullScreenLoader directly rather than through the counters, so any later recount
     * from a state pair can replace this value.
     */
    fun getCardStatus() = launch {
        _isFullScreenLoader.postValue(true)
        homeUseCase.getCardStatus()
            .onError {
                _isFullScreenLoader.postValue(false)
                // The failure text comes from errorMessage here, not from message.orEmpty as in
                // the fetch methods.
                _cardStatus.postValue(null to it.errorMessage)
            }
            .onSuccess { status ->
                _isFullScreenLoader.postValue(false)
                _cardStatus.postValue(status to null)
            }
    }

    /**
     * Also bypasses the counters, and it has no separate error state.
     */
    fun getCeaLoanDetails() = launch {
        _isFullScreenLoader.postValue(true)
        loansUseCase.getCeaLoanDetails()
            .onError {
                _isFullScreenLoader.postValue(false)
                // A failure posts null, so observers of ceaLoanDetails cannot tell a failed call
                // from missing details.
                _ceaLoanDetails.postValue(null)
            }
            .onSuccess { details ->
                _isFullScreenLoader.postValue(false)
                _ceaLoanDetails.postValue(details)
            }
    }

    /**
     * Calls the same use-case method as fetchCurrentOpenInvoice, but with the argument false. The
     * result goes to _lastValidInvoice, and no per-request state pair is updated.
     */
    fun getLastValidInvoice() = launch {
        _isFullScreenLoader.postValue(true)
        homeUseCase.getCurrentInvoiceToPay(false)
            .onError {
                _isFullScreenLoader.postValue(false)
                // On failure null is posted, just as getCeaLoanDetails does for loan details.
                _lastValidInvoice.postValue(null)
            }
            .onSuccess { invoice ->
                _isFullScreenLoader.postValue(false)
                _lastValidInvoice.postValue(invoice)
            }
    }

    companion object {
        /**
         * A full-screen error needs at least two of the five counted requests to fail; a single
         * failure leaves only that request's own state set.
         */
        const val MIN_LOADING_APIS_REQUIRED_FOR_FULLSCREEN_ERROR = 2
        /**
         * Two of the five counted requests must be loading at once for the full-screen loader to
         * stay on through a recount.
         */
        const val MIN_LOADING_APIS_REQUIRED_FOR_FULLSCREEN_LOADER = 2
    }
}
