/*
 * Shows one order group that arrives as a serializable intent extra: findViews reads it, builds
 * the seller and payment lists and calls loadData to fill the header, address, gift, credit,
 * payment, totals and return sections. initPromoter then adds the promoter card and cart summary
 * when the order has a promoter receipt, and its link loads promoter data in a lifecycle
 * coroutine. openFile first fetches an access token and then downloads and shares a PDF through
 * the nested FileController. The requestInProgress flag and the main-thread Handler hold the state
 * that this two-step download shares across its callbacks.
 */
package com.cysario.appcea.ui.activity.Orders

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.AppError
import br.com.pelnenia.appb2c.analytics.event.EventTracking

import com.android.volley.VolleyError
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityOrderDetailBinding
import com.cysario.appcea.domian.controller.OrderController
import com.cysario.appcea.domian.controller.OrderController.DownloadFileType
import com.cysario.appcea.domian.model.OrderGroupViewModel
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder
import com.cysario.appcea.ui.activity.showcase.ShowcaseActivity
import com.cysario.appcea.ui.adapter.OrderPaymentAdapter
import com.cysario.appcea.ui.adapter.OrderSellerAdapter
import com.cysario.appcea.ui.fragment.minhacea.KnowMoreDialogFragment
import com.cysario.appcea.util.CurrencyFormatter
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.exceptions.getAppError
import ela.cea.app.common.util.extension.toVisibility

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class OrderDetailActivity : CAActivity(), View.OnClickListener {
    private val promoterUseCase: PromoterUseCase by inject()

    /**
     * Inflated on first access in onCreate; NONE skips lazy synchronization, so the binding is
     * meant to be touched only from the main thread.
     */
    private val binding: ActivityOrderDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOrderDetailBinding.inflate(layoutInflater)
    }

    private val analytics: Analytics by inject()

    /**
     * Assigned only by initCartResumePromoter, so reading it when the order has no promoter
     * receipt throws UninitializedPropertyAccessException.
     */
    private lateinit var resumeBinder: CartResumeBinder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The toolbar is looked up by id rather than through the binding.
        setSupportActionBar(findViewById(R.id.toolbar_order_detail))

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            // Clears the title so the toolbar shows only the up arrow.
            title = ""
        }

        // Must exist before any safeShowLoading or safeHideLoading call; while it is null those
        // posts are skipped and the loading state never changes.
        mainThread = Handler(Looper.getMainLooper())

        // findViews sets orderViewModel, which initPromoter reads, so this call has to come first.
        findViews()

        // openFile and downloadFile do nothing over the network until this controller is set.
        this.fileController = FileController.of(this)

        initPromoter()
    }


    private var mainThread: Handler? = null


    private fun findViews() {

        // A missing extra gives null, and then neither list adapter nor loadData runs.
        orderViewModel = intent.getSerializableExtra(EXTRA_ORDER_VIEW_MODEL) as OrderGroupViewModel?

        binding.btnActionBank.setOnClickListener(this)

        // When orders is null, rvSeller below receives a null adapter and shows nothing.
        if (this.orderViewModel != null) {
            if (this.orderViewModel!!.orders != null) {
                mOrderAdapter = OrderSellerAdapter(this, this.orderViewModel!!.orders)
            }
        }

        val mLayoutManager = LinearLayoutManager(this)
        binding.rvSeller.layoutManager = mLayoutManager
        binding.rvSeller.isNestedScrollingEnabled = false
        binding.rvSeller.adapter = mOrderAdapter

        if (this.orderViewModel != null) {

            mAdapterPayment = OrderPaymentAdapter(this, this.orderViewModel!!.paymentData.payments)

            val mLayoutManagerPayment = LinearLayoutManager(this)
            binding.rvPayment.layoutManager = mLayoutManagerPayment
            binding.rvPayment.isNestedScrollingEnabled = false
            binding.rvPayment.adapter = mAdapterPayment

            // Passes the same object held in the field, so loadData's status lookup and its
            // parameter describe one order.
            loadData(orderViewModel!!)
        }
    }

    /**
     * Builds the summary in success-cart mode rather than summary mode and binds
     * showPromoterValues, which may be null.
     */
    private fun initCartResumePromoter(promoter: String?) {
        resumeBinder = CartResumeBinder(
            binding.vCartResume,
            isSummaryCart = false,
            isSuccessCart = true,
            promoterCode = promoter)
        resumeBinder.bind(orderViewModel?.showPromoterValues)
    }

    private fun initPromoter(){
        // Runs only when the order carries a promoter receipt; otherwise the card and cart summary
        // keep their layout visibility.
        orderViewModel?.promoterReceipt?.let { promoterReceipt ->
            val promoterName = promoterReceipt.promoterMinhaCeA
            initCartResumePromoter(promoterName)
            binding.iCardPromoter.apply {
                root.visibility = View.VISIBLE
                binding.vCartResume.root.visibility = View.VISIBLE
                // The link appears only when the receipt is marked active, so inactive promoters
                // show a name but no dialog entry.
                tvKnowMore.visibility = promoterReceipt.active.toVisibility()
                tvPromoter.text = promoterName
                tvKnowMore.setOnClickListener {
                    onKnowMoreClick()
                }
            }
        }

    }

    /**
     * Status is read from the field, while every other value comes from the parameter.
     */
    private fun loadData(orderViewModel: OrderGroupViewModel) {

        // The header color reflects the current order status
        when (this.orderViewModel?.status) {
            "removedFromCustomer", "orderDelivers", "delivered" -> {
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_green)
            }
            "Pedido Carregada", "shipping", "Nota Carregada" -> {
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_orange)
            }
            "package-attachment", "preparingDelivery", "carrier", "invoiced", "waitingRemoved" -> {
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_purple)
            }
            "cancelation-requested", "canceled", "payment-denied", "Cancel" -> {
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_red)
            }
            "waiting-for-seller-decision", "waiting-for-seller-confirmation",
                "window-to-cancel", "order-completed", "create", "release-to-fulfillment",
                "waitingPayment", "payment-pending", "paymentApproved", "waiting-for-fulfillment",
                "order-accepted", "approve-payment", "authorize-fulfillment",
                "waiting-ffmt-authorization" -> {
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_blue)
            }
            else -> {
                // A null status or any status not listed above gets the gray header.
                binding.rlHeader.setBackgroundResource(R.drawable.shape_rectangle_order_gray)
            }
        }

        binding.tvOrderId.text = orderViewModel.orderGroup
        // Uppercased with the device locale, so casing rules can vary by language.
        binding.tvStatus.text = orderViewModel.statusDescription.uppercase(Locale.getDefault())
        binding.tvDate.text = orderViewModel.creationDate

        val currentAddress = orderViewModel.shippingData?.addressViewModel

        if (currentAddress != null) {
            binding.tvNameReceiver.text = currentAddress.receiverName
            binding.tvAddress.text = currentAddress.fullAddress
        } else {
            // Clears the texts so no stale values remain when there is no shipping address.
            binding.tvNameReceiver.text = ""
            binding.tvAddress.text = ""
        }

        val giftData = orderViewModel.giftData

        if (giftData != null) {
            binding.rlGift.visibility = View.VISIBLE

            binding.tvGift.text = giftData.descr

            binding.tvGiftValue.text = CurrencyFormatter.format(giftData.value)

        } else {
            binding.rlGift.visibility = View.GONE
        }

        val creditData = orderViewModel.creditData

        if (creditData != null) {
            binding.rlCredit.visibility = View.VISIBLE

            binding.tvCredit.text = creditData.descr

            binding.tvCreditValue.text = CurrencyFormatter.format(creditData.value)
        } else {
            binding.rlCredit.visibility = View.GONE
        }

        val paymentOrder = orderViewModel.paymentData?.payments

        // A null or empty payment list skips this block and keeps the layout's visibility for both
        // payment views.
        if (paymentOrder != null && paymentOrder.size > 0) {
            // For example, code "6" with status "waitingPayment" is not canceled and passes
            // validateStatusBankSlip, so the panel and button show; with "delivered" the panel
            // shows but the button keeps its prior visibility.
            if (paymentOrder[0].paymentSystem == "6" && !validateIsCanceled()) {
                binding.rvPayment.visibility = View.GONE
                binding.rlBankSlip.visibility = View.VISIBLE
                // This branch only ever shows the button; it never hides it.
                if (validateStatusBankSlip())
                    binding.btnActionBank.visibility = View.VISIBLE
                binding.tvValueBankSlip.text =
                    CurrencyFormatter.format(paymentOrder[0].value)
            } else {
                binding.rvPayment.visibility = View.VISIBLE
                binding.rlBankSlip.visibility = View.GONE
                binding.btnActionBank.visibility = View.GONE
            }
        }

        binding.tvSubTotal.text = orderViewModel.totalizers.items

        val discountsValue = orderViewModel.totalizers.discountsValue

        val formatDiscount =  CurrencyFormatter.format(discountsValue)

        binding.tvTotalDiscount.text = if (discountsValue ==  0.0) CurrencyFormatter.format(discountsValue ) else formatDiscount

        val shipping = orderViewModel.totalizers.shipping

        // Compares the lowercased text with "grátis" and swaps in the localized free string; a
        // null shipping value goes to the else branch and sets null text.
        if(shipping?.lowercase(Locale.getDefault())=="grátis"){
            binding.tvTotalShipping.setText(R.string.free)
        }else{
            binding.tvTotalShipping.text = orderViewModel.totalizers.shipping
        }

        binding.tvTotal.text = CurrencyFormatter.format(orderViewModel.totalizers.totalValue)

        val productReturnUrl = this.orderViewModel?.productReturnUrl

        // The return button opens ShowcaseActivity with this URL and the "department" argument,
        // and it is hidden when the URL is null or empty.
        if (!productReturnUrl.isNullOrEmpty()) {
            binding.btProductReturn.visibility= View.VISIBLE

            binding.btProductReturn.setOnClickListener {
                startActivity(ShowcaseActivity.createIntent(this, null, productReturnUrl, "department"))
            }
        } else {
            binding.btProductReturn.visibility= View.GONE
        }
    }

    /**
     * Does nothing without a promoter name; otherwise the request runs in lifecycleScope and stops
     * when the activity is destroyed.
     */
    private fun onKnowMoreClick() {
        orderViewModel?.promoterReceipt?.promoterMinhaCeA?.let { promoterName->
            showLoading()
            lifecycleScope.launch {
                // runCatching turns any exception from the use case into the onFailure branch
                // instead of crashing the coroutine.
                runCatching {
                    promoterUseCase.getPromoterData(promoterName)
                }.onSuccess { promoterResponse ->
                    hideLoading()
                    // A null response just hides the loading and opens no dialog.
                    promoterResponse?.let { promoterData ->
                        KnowMoreDialogFragment.newInstance(
                            promoterData,
                            showMyStore = false,
                            showWithoutPromoter = false
                        ).show(supportFragmentManager, "SaberMaisDialog")
                    }
                }.onFailure { error ->
                    showMessage(window.decorView, error.getAppError())
                    hideLoading()
                }
            }
        }
    }

    /**
     * Posts to the main looper because the download callbacks may arrive on another thread; it is
     * a no-op while mainThread is null.
     */
    private fun safeHideLoading() {
        mainThread?.post {
            hideLoading()
        }
    }

    private fun safeShowLoading() {
        mainThread?.post {
            showLoading()
        }
    }

    /**
     * Adapts OrderController for this screen by keeping the context the inherited calls need;
     * instances come only from of, and cancelAllRequests is left empty.
     */
    class FileController private constructor(private val context: Context) : OrderController() {
        override fun cancelAllRequests() {}
        fun getFile(
            token: String?,
            orderId: String?,
            downloadFileType: DownloadFileType,
            callback: ServerCallback.BackFile?
        ) {
            // Delegates to the inherited getFile, adding the stored context.
            getFile(context, token, orderId, downloadFileType, callback)
        }

        fun getTokenForDownload(callback: ServerCallback.BackString) {
            // Delegates to the inherited getAccessToken with the stored context; the token feeds
            // downloadFile.
            getAccessToken(context, callback)
        }

        companion object {
            fun of(context: Context): FileController {
                return FileController(context)
            }
        }
    }

    private var fileController: FileController? = null
    /**
     * Set to true by openFile and set back to false on each success or failure callback; while it
     * is true, later openFile calls skip the network work.
     */
    private var requestInProgress = false

    /**
     * Second step of openFile, called only after the access token request succeeds.
     */
    private fun downloadFile(token: String, orderId: String, downloadFileType: DownloadFileType) {
        if (fileController != null) {
            fileController!!.getFile(token, orderId, downloadFileType, object : ServerCallback.BackFile {
                override fun onSuccess(result: File) {
                    safeHideLoading()

                    // The authority comes from a string resource; FileProvider throws
                    // IllegalArgumentException if the file lies outside the paths configured for
                    // that provider.
                    val fileURI = FileProvider.getUriForFile(
                        this@OrderDetailActivity,
                        getString(R.string.file_provider),
                        result
                    )

                    val share = Intent(Intent.ACTION_SEND)
                    share.type = "application/pdf"
                    share.putExtra(Intent.EXTRA_STREAM, fileURI)
                    // The read grant lets the receiving app open the content URI.
                    share.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                        or Intent.FLAG_GRANT_READ_URI_PERMISSION)

                    startActivity(share)
                    requestInProgress = false
                }

                override fun onFailure(error: VolleyError) {
                    safeHideLoading()

                    // Picks the invoice (NF) or receipt error text from the type that was
                    // requested.
                    val strMessage = if (downloadFileType == DownloadFileType.NF) getString(R.string.nf_download_error) else getString(
                        R.string.receipt_download_error)

                    showWarningMessage(binding.rlContent,strMessage )
                    requestInProgress = false
                }
            })
        }
    }

    var mAdapterPayment: OrderPaymentAdapter? = null
    var mOrderAdapter: OrderSellerAdapter? = null

    var orderViewModel: OrderGroupViewModel? = null

    var strUrl: String = ""

    /**
     * Uses the same four statuses that give the red header.
     */
    private fun validateIsCanceled(): Boolean {

        when (orderViewModel?.status) {
            "cancelation-requested", "canceled", "payment-denied", "Cancel" -> {
                return true
            }
        }
        return false
    }

    /**
     * Uses the same statuses that give the blue header, and gates the bank slip button.
     */
    private fun validateStatusBankSlip(): Boolean {
        when (orderViewModel?.status) {
            "waiting-for-seller-decision", "waiting-for-seller-confirmation",
                "window-to-cancel", "order-completed", "create", "release-to-fulfillment",
                "waitingPayment", "payment-pending", "paymentApproved", "waiting-for-fulfillment",
                "order-accepted", "approve-payment", "authorize-fulfillment",
                "waiting-ffmt-authorization" ->{
                return true
            }
        }
        return false
    }

    override fun onClick(view: View) {
        // Only the bank slip button is handled; clicks from any other view are ignored.
        if (view.id == R.id.btn_action_bank) {
            try {
                // Opens the first payment's bankInvoiceUrl; if no app can handle it, the
                // ActivityNotFoundException is reported through TrackingError and the screen stays
                // as it is.
                orderViewModel?.paymentData?.let { paymentData ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(paymentData.payments[0].bankInvoiceUrl)
                        )
                    )
                }

            } catch (e: ActivityNotFoundException) {
                TrackingError.send(e)
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // The up arrow closes this screen instead of navigating to a parent.
        return if (id == android.R.id.home) {
            finish()
            true
        } else super.onOptionsItemSelected(item)
    }

    /**
     * Loading is shown first, then the token request runs, and its success chains into
     * downloadFile; every failure or completion hides the loading and resets requestInProgress.
     */
    fun openFile(orderId: String, downloadFileType: DownloadFileType) {
        if (!requestInProgress) {
            requestInProgress = true

            safeShowLoading()

            if (fileController != null) {
                fileController!!.getTokenForDownload(object : ServerCallback.BackString {
                    override fun onSuccess(result: String) {
                        downloadFile(result, orderId, downloadFileType)
                    }

                    override fun onFailure(appError: AppError) {
                        safeHideLoading()
                        showMessage(
                            binding.rlContent,
                            appError.copy(description = getString(R.string.access_token_error))
                        )
                        requestInProgress = false
                    }
                })
            }
        }

        // Tracked on every receipt call, including calls skipped because a request is already
        // running.
        if (downloadFileType == DownloadFileType.RECEIPT) {
            analytics.trackEvent(
                EventTracking(
                    ScreenName.mostRecentScreen,
                    "compra-consultoria",
                    "clicou",
                    "compartilhar-recibo"
                )
            )
        }
    }

    fun openTrackPackage(url: String) {
        // The case-insensitive "http" prefix also accepts https; an empty URL or any other scheme
        // shows the no-tracking warning.
        if (url.isNotEmpty() && url.lowercase(Locale.getDefault()).startsWith("http")) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

            // When no app resolves the intent, nothing opens and no message is shown.
            if (browserIntent.resolveActivity(packageManager) != null) {
                startActivity(browserIntent)
            }
        } else {
            showWarningMessage(binding.rlContent , getString(R.string.no_tracking_number) )
        }
    }



    companion object {
        /**
         * Key under which callers put the OrderGroupViewModel that findViews reads.
         */
        const val EXTRA_ORDER_VIEW_MODEL = "extra_order_view_model"

        /** Entry for the shared click dispatcher (CeaEvcClickListener); same as a click on the screen. */
        @JvmStatic
        fun onOrderClick(activity: OrderDetailActivity, view: View) {
            activity.onClick(view)
        }
    }
}
