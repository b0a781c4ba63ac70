/*
 * Shows the checkout summary: a list of CheckoutItemViewModel rows supplied by the presenter, a
 * header with item count and total, and a finalize button. On every resume the presenter reloads
 * the summary. showSummary merges the session's selected address into the list, gives it to the
 * adapter and passes it on to the view model; the view model separately publishes whether the
 * continue button is enabled and whether the profile needs updating. Finalizing posts the checkout
 * transaction through CartController. On success it routes by the first payment's paymentSystem;
 * on failure it clears the chosen payment, and a successful session-expired login retries it.
 */
package com.cysario.appcea.ui.activity.checkout.summary

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCheckoutSummaryBinding
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.cart.Transactions
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.refactoring.feature.profile.RequireUpdateUserInformationResult
import com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress.RegionVerifyActivity
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Cart.ReviewCart
import com.cysario.appcea.ui.activity.Cart.cart.CartAnalytics
import com.cysario.appcea.ui.activity.checkout.pix.CheckoutPixActivity
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.ui.activity.selfcheckout.SelfCheckoutWaitingPaymentActivity
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.ui.adapter.checkout.summary.CheckoutSummaryAdapter
import com.cysario.appcea.ui.view.WarningActionView
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.setDebounceClick
import com.cysario.appcea.util.tracking.CheckoutScreenStep
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import ela.cea.app.common.util.extension.isNullOrEmpty
import ela.cea.app.common.util.extension.isVisible
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.LazyThreadSafetyMode

/**
 * Implements the contract's View. The presenter pushes summaries and cart data in, and the
 * activity keeps the adapter's list, which clearPayment and finalizeSuccess read back.
 */
class CheckoutSummaryActivity : CAActivity(), CheckoutSummaryContract.View {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding must only be touched from one
     * thread, here the UI thread; the first access is setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityCheckoutSummaryBinding.inflate(layoutInflater) }

    val viewModel: CheckoutSummaryViewModel by viewModel()

    private val cartAnalytics by inject<CartAnalytics>()

    /**
     * Built when the activity is constructed, before onCreate, and receives this activity for both
     * constructor arguments.
     */
    val presenter: CheckoutSummaryContract.Presenter = CheckoutSummaryPresenter(this, this)

    val adapter: CheckoutSummaryAdapter = CheckoutSummaryAdapter()

    /**
     * Resolved at construction time, before onCreate has run.
     */
    var sessionManager: SessionManager = SessionManager.getInstance(this)

    val context: CheckoutSummaryActivity = this

    /**
     * Set only when the view model enables the continue button. onClickFinalize dereferences it
     * inside its try block, so a null here ends in TrackingError.send rather than escaping.
     */
    private var cart: CartModel? = null

    private val trackingUtils by lazy {
        TrackingUtils.newInstance(
            context,
            FirebaseAnalytics.getInstance(context)
        )
    }

    private var isSelfCheckout: Boolean = false

    private val ceaPayUserStatusRepository by inject<CeaPayUserStatusRepository>()

    /**
     * Finds the first summary row that holds any payment, unselects it and empties its payments.
     * It then re-renders through showSummary and asks the presenter to clear payment methods.
     * Called when posting the transaction fails.
     */
    private fun clearPayment() {
        adapter.itemList?.firstOrNull { it.payment.size > 0 }?.also {
            it.selected = false
            it.payment = ArrayList()
        }
        adapter.itemList?.also {
            showSummary(it)
        }
        presenter.clearPaymentMethods()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.title = getString(R.string.checkout)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        isSelfCheckout = sessionManager.isSelfCheckout

        binding.rvCheckoutSummary.layoutManager = LinearLayoutManager(this)
        binding.rvCheckoutSummary.isNestedScrollingEnabled = true
        binding.rvCheckoutSummary.adapter = adapter

        RegionVerifyActivity.newInstance(this)

        registerObservers()

        binding.btCheckoutSummaryToggleResume.setDebounceClick { onClickShowResume() }
        binding.btCheckoutSummmaryFinalize.setDebounceClick { onClickFinalize() }
    }

    override fun onResume() {
        super.onResume()

        // A self-checkout session without an active store sends the user to the main screen and
        // closes this one; loadSummary below still runs after finish().
        if (sessionManager.isSelfCheckout && sessionManager.selfCheckoutStoreActive == null) {
            IntentUtils.startMain(this, true)
            finish()
        }

        presenter.loadSummary()
    }

    private fun onClickFinalize() {
        Log.d("CheckoutSummary", "=========CLICK FINALIZANDO==========")
        try {
            // Reads the third summary row's first payment. If that row or payment is missing, the
            // exception is caught below and reported, so a tracking problem never stops the
            // checkout post.
            val paymentSystemName = adapter.itemList?.get(2)?.payment?.get(0)?.systemName
            paymentSystemName?.also {
                trackingUtils.checkoutProgress(
                    cart!!,
                    CheckoutScreenStep.REVISION,
                    it
                )
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }

        // Each callback path hides this again: the session-expired dismiss, success and failure.
        showLoading()

        CartController().postCheckoutTransaction(
            object : AskLoginOnSessionExpired.DismissListener {
                override fun onDismiss() {
                    hideLoading()
                }
            },
            context,
            object : ServerCallback.BackCart {
                override fun onSuccess(result: CartModel?, message: String?) {
                    result?.also {
                        // Only the first payment's paymentSystem is used, and null transactions
                        // become an empty list. A null result hides the loading with no message.
                        if (!it.lPayments.isNullOrEmpty()) {
                            it.lPayments[0].apply {
                                finalizeSuccess(this.paymentSystem, it.transactions ?: emptyList())
                            }
                        } else {
                            showError(getString(R.string.error_unknown))
                        }
                    }
                    hideLoading()
                }

                override fun onFailure(appError: AppError) {
                    // Resets the selected payment and zeroes the stored CVV date before showing
                    // the error.
                    clearPayment()
                    sessionManager.ceaPayCardCvvDate = 0
                    showErrorMessage(appError)
                    hideLoading()
                }
            }
        )
    }

    private fun finalizeSuccess(paymentSystem: String?, transactionsPayment: List<Transactions>?) {
        //PREENCHER CACHE LOCAL
        SessionManager.getInstance(context).summary = adapter.itemList

        // Self-checkout sets statusPayment to "-1" and always opens the waiting screen, whatever
        // the paymentSystem is.
        if (SessionManager.getInstance(context).isSelfCheckout) {
            SessionManager.getInstance(context).statusPayment = "-1"
            startActivity(
                Intent(
                    context,
                    SelfCheckoutWaitingPaymentActivity::class.java
                )
            )
        } else {
            // "403" only invalidates the CeaPay status cache; it then falls into the when's else
            // branch and opens the success screen.
            if (paymentSystem == "403") {
                ceaPayUserStatusRepository.invalidateCache()
            }

            when (paymentSystem) {
                "125" -> {
                    startActivity(Intent(context, CheckoutPixActivity::class.java))
                }

                else -> {
                    // Example: paymentSystem "6" gives boleto = true, and both invoice numbers
                    // come from the first payment of the first transaction. Any other value gives
                    // false, and the numbers may be null when transactions is empty.
                    val boleto = paymentSystem == "6"
                    val bankIssuedInvoiceIdentificationNumber =
                        transactionsPayment?.firstOrNull()?.payments?.firstOrNull()?.bankIssuedInvoiceIdentificationNumber
                    val bankIssuedInvoiceIdentificationNumberFormatted =
                        transactionsPayment?.firstOrNull()?.payments?.firstOrNull()?.bankIssuedInvoiceIdentificationNumberFormatted

                    startActivity(
                        SuccessCheckoutActivity.createIntent(
                            context,
                            bankIssuedInvoiceIdentificationNumber,
                            boleto,
                            bankIssuedInvoiceIdentificationNumberFormatted
                        )
                    )
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A RESULT_OK for SESSION_EXPIRED_REQUEST_CODE retries finalizing; any other result just
        // hides the loading.
        if (requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE) {
            hideLoading()
            if (resultCode == RESULT_OK) {
                showLoading()
                onClickFinalize()
            }
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    //VIEW
    override fun showError(message: String?) {
        // Every error display also asks the presenter to refresh the cart header.
        presenter.updateCart()
        showErrorMessage(message)
    }

    override fun showErrorMessage(appError: AppError) {
        presenter.updateCart()
        showMessage(window.decorView, appError)
    }

    override fun showSummary(summary: List<CheckoutItemViewModel>) {
        presenter.updateCart()

        // Runs only when the session has addresses and one is selected. It copies that address's
        // fullAddress and receiverName into the first selected row that has an address; otherwise
        // the rows stay as received.
        SessionManager.getInstance(this).listAddressViewModel.also { listAddress ->
            if (listAddress.isNotEmpty()) {
                val addressSelected = listAddress.firstOrNull { it.selected }
                summary.firstOrNull { it.address != null && it.selected }
                    ?.takeIf { addressSelected != null }?.address?.also {
                        it.address = addressSelected?.fullAddress
                        it.name = addressSelected?.receiverName
                    }
            }
        }

        adapter.itemList = summary
        viewModel.onSummaryUpdated(summary)
    }

    override fun updateCart(cart: CartModel?) {
        // A null cart falls back to the session cart. getTotalItens both chooses the plural form
        // and fills the format argument, so 1 picks the singular string and 3 the plural.
        val cartModel = cart ?: SessionManager.getInstance(this).cart
        binding.tvCheckoutSummaryQtd.text = resources.getQuantityString(
            R.plurals.text_cart_total_items_quantity,
            cartModel.getTotalItens(), cartModel.getTotalItens()
        )
        binding.tvCheckoutSummaryTotal.text = cartModel.totalizers?.total
    }

    private fun onClickShowResume() {
        val i = Intent(this, ReviewCart::class.java)
        // Tells ReviewCart whether finalize is currently enabled, under the extra_cart_complete
        // key.
        i.putExtra("extra_cart_complete", binding.btCheckoutSummmaryFinalize.isEnabled)
        startActivity(i)
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun registerObservers() {
        // When enabled, the activity shows the toggle, enables finalize, shows the success title
        // and snapshots the session cart for tracking. When disabled, it hides the toggle and
        // keeps any earlier snapshot in cart.
        viewModel.enableContinueButton.observe(this) { shouldEnable ->
            setToggleVisibility(shouldEnable)
            binding.btCheckoutSummmaryFinalize.isEnabled = shouldEnable

            if (shouldEnable) {
                binding.vCheckoutSummaryTitle.text = getString(R.string.data_filled_success)
                cart = SessionManager.getInstance(this).cart
            } else {
                binding.vCheckoutSummaryTitle.text = getString(R.string.title_checkout)
            }
        }

        viewModel.updateProfileDataStatus.observe(this) { status ->
            val warningView: WarningActionView = findViewById(R.id.vWarningActionView)
            if (status is RequireUpdateUserInformationResult.Updated) {
                warningView.visibility = View.GONE
            } else if (status is RequireUpdateUserInformationResult.NeedUpdate) {
                cartAnalytics.trackShowUpdateProfileError()
                warningView.visibility = View.VISIBLE
                warningView.setOnActionClick {
                    val i = Intent(this@CheckoutSummaryActivity, EditProfileActivity::class.java)
                    i.putExtra("userViewModel", status.userModel)
                    i.putExtra(UPDATE_CART, true)
                    startActivity(i)
                }
            }
        }
    }

    /**
     * Shows or hides the review button and its icon together.
     */
    private fun setToggleVisibility(visibility: Boolean) {
        binding.btCheckoutSummaryToggleResume.isVisible(visibility)
        binding.ivCheckoutSummaryToggleResume.isVisible(visibility)
    }

    companion object {
        /**
         * Extra key that tells EditProfileActivity it was opened from this screen's profile
         * warning.
         */
        const val UPDATE_CART = "UPDATE"
    }
}
