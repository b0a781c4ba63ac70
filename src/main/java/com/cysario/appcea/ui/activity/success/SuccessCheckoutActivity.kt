/*
 * Shows the order confirmation screen after checkout, filled once from data the session manager
 * still holds, then clears that data. onCreate takes the cart, the selected payment accounts and
 * the summary from the session and works out the Pix flag. It then fills the screen in a fixed
 * order: view setup and intent extras, payment and product sections, the bank slip number, the
 * loyalty card, presenter-driven offer cards and the promoter rating. The cart, session id and
 * promoter data are cleared only after these steps, because initPromoterRating and loadProducts
 * read the cart from the session again rather than from the field. The buttons and the back key
 * leave for the home or orders flow and finish this screen.
 */
package com.cysario.appcea.ui.activity.success

import androidx.recyclerview.widget.DefaultItemAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivitySuccessShopBinding
import com.cysario.appcea.databinding.ItemPromoterRatingBinding
import com.cysario.appcea.databinding.LayoutCartResumeBinding
import com.cysario.appcea.domian.model.CardViewModel
import com.cysario.appcea.domian.model.PaymentModel
import com.cysario.appcea.domian.model.cart.CartModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.domian.model.checkout.delivery.CheckoutDeliverySellerViewModel
import com.cysario.appcea.domian.model.detail.isOptIn
import com.cysario.appcea.domian.model.minhacea.ItemPromoterRatingUiModel
import com.cysario.appcea.domian.usecase.minhacea.PromoterUseCase
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.refactoring.feature.ceaevc.presentation.CeaevcOptinActivity
import com.cysario.appcea.refactoring.feature.ceapay.presentation.CeaPayDialogUiModel
import com.cysario.appcea.restruct.ui.quizz.steps.ratting.StarRattingView
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.selfcheckout.cart.resume.CartResumeBinder
import com.cysario.appcea.ui.adapter.CartItemsImageAdapter
import com.cysario.appcea.ui.adapter.SuccessCheckoutAdapter
import com.cysario.appcea.ui.adapter.checkout.success.NewSuccessItemsHomeDeliveryAdapter
import com.cysario.appcea.ui.adapter.checkout.success.SuccessItemsAdapter
import com.cysario.appcea.util.BindingAdapterUtils
import com.cysario.appcea.util.GeneralUtils
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError

import ela.cea.app.common.util.extension.convertDpToPixel
import ela.cea.app.common.util.extension.isNullOrEmpty
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class SuccessCheckoutActivity : CAActivity(), View.OnClickListener, SuccessCheckoutContract.View {
    /**
     * Inflated on first access, which is the setContentView call in onCreate;
     * LazyThreadSafetyMode.NONE adds no locking, so this must be first touched from the main
     * thread.
     */
    private val binding: ActivitySuccessShopBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivitySuccessShopBinding.inflate(layoutInflater)
    }

    private val promoterUseCase: PromoterUseCase by inject()

    private val ordersRouter: OrdersRouter by inject()

    private val migrationAssistant: MigrationAssistant by inject()

    /**
     * These fields are filled from the session in onCreate and keep their values after
     * clearCheckout empties the session.
     */
    private var summary: MutableList<CheckoutItemViewModel>? = null
    private var adapterSuccessItems: SuccessItemsAdapter? = null
    private var adapterSuccessItemsHomeDelivery: NewSuccessItemsHomeDeliveryAdapter? = null
    private var mAdapterPayment: SuccessCheckoutAdapter? = null
    private var accountCheckout: MutableList<CardViewModel>? = null
    internal var cart: CartModel? = null

    /**
     * showDialogs hands the validation of offers and dialogs to this presenter; showCeaPayStimulus
     * is the contract callback that fills the offer card.
     */
    private var mPresenter: SuccessCheckoutContract.Presenter = SuccessCheckoutPresenter(this, this)

    private var isBankSlip: Boolean = false
    /**
     * Read from the session when the activity is constructed; it chooses the QR code layout and
     * the image grid in loadProducts, and it tells clearCart which cart to clear.
     */
    private var isSelfCheckout: Boolean = SessionManager.getInstance(this).isSelfCheckout
    var isPix: Boolean = false

    /**
     * Raw and formatted bank slip numbers from the intent; null extras become empty strings, and
     * requestBoleto uses the formatted one first.
     */
    private var bankSlip = ""
    private var bankSlipFormatted = ""
    /**
     * Created in initView and used in loadValues; calling loadValues first would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var resumeBinder: CartResumeBinder

    /**
     * Clears the cart that matches the current checkout mode and the session id, so this must run
     * after every step that reads the cart from the session.
     */
    private fun clearCheckout() {
        SessionManager.getInstance(this).apply {
            clearCart(isSelfCheckout)
            clearSessionId()
        }
    }

    /**
     * Builds the star listener for one order: the tapped value is sent to the promoter use case,
     * and the thank-you text replaces the prompt only if the call returns true.
     */
    private fun dealWithRating(binding: ItemPromoterRatingBinding, order: String) =
        object : StarRattingView.StarSelectedListener {
            override fun onStarSelected(value: Int) {
                showLoading()
                // The stars are disabled so that only one rating is sent; they stay disabled even
                // when the call returns false or null.
                binding.rating.isEnabled = false
                lifecycleScope.launch {
                    val status = promoterUseCase.sendRating(value, order)
                    launch(Dispatchers.Main) {
                        // status is nullable, so null and false both leave the prompt text in
                        // place; hideLoading runs in every case.
                        if (status == true) {
                            binding.tvStartText.visibility = View.GONE
                            binding.tvFinalText.visibility = View.VISIBLE
                        }
                        hideLoading()
                    }
                }
            }
        }

    /**
     * Does the same as the orders button; the description link in setBoldDescription uses it.
     */
    private fun goToMyOrders() {
        finish()
        migrationAssistant.startOrders(this, true)
    }

    /**
     * The rating card stays hidden unless all three checks pass: the promoter is marked visible,
     * the session returns promoter data, and the cart has a non-blank order id.
     */
    private fun initPromoterRating() {
        val promoter = session.promoterData
        val sessionPromoter = session.getPromoterData()
        // The order id comes from the session cart, so this method must run before clearCheckout
        // in onCreate.
        val orderId = session.getCart()?.orderId

        if (promoter?.promoter?.isVisible.orFalse() && sessionPromoter != null && !orderId.isNullOrBlank()) {
            // The promoter code is uppercased once and used for both the code label and the
            // formatted title.
            val ratingUI = ItemPromoterRatingUiModel(
                codePromoter = sessionPromoter.promoter.code.uppercase(),
                imageUrlPromoter = sessionPromoter.promoter.photo
            )
            val ratingListener = dealWithRating(binding.iPromoterRating, orderId)
            binding.iPromoterRating.let {
                it.tvPromoter.text = ratingUI.codePromoter
                it.tvTitle.text =
                    getString(R.string.minhacea_promoter_rating_title, ratingUI.codePromoter)
                BindingAdapterUtils.loadRoundedImage(
                    it.ivAvatar,
                    ratingUI.imageUrlPromoter,
                    ContextCompat.getDrawable(this, R.drawable.ic_promoter_avatar),
                    ContextCompat.getDrawable(this, R.drawable.ic_promoter_avatar_error)
                )
                it.rating.setStarSelectedListener(ratingListener)
                it.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // These snapshots are taken before anything clears the session; isPix must be set here
        // because loadValues checks it.
        cart = SessionManager.getInstance(this).cart
        accountCheckout = SessionManager.getInstance(this).accountCheckout
        summary = SessionManager.getInstance(this).summary
        // payment system "125" marks a Pix payment
        isPix = accountCheckout?.any { it.paymentSystem == "125" && it.isSelected }.orFalse()

        SessionManager.getInstance(this).setBagProductsMasterCategories(null)
        // initView must come first: it creates resumeBinder and reads the bank slip extras, which
        // loadValues and requestBoleto need.
        initView()
        loadValues()
        // Runs after loadValues because loadValues may replace isBankSlip with the value from the
        // last payment summary.
        requestBoleto()

        loadCeaVcCard()
        showDialogs()
        initPromoterRating()
        // Comes after initPromoterRating and loadValues (through loadProducts), which both read
        // the session cart.
        clearCheckout()
        session.clearPromoterData()
    }

    private fun initView() {

        setBoldDescription()

        // This is only the first value; loadValues replaces it whenever the last summary has a
        // non-empty payment list.
        isBankSlip = intent.getBooleanExtra(IS_BANK_SLIP, false)
        bankSlip = intent.getStringExtra(BANK_SLIP).orEmpty()
        bankSlipFormatted = intent.getStringExtra(BANK_SLIP_FORMATTED).orEmpty()

        binding.btnPedidos.setOnClickListener(this)
        binding.btnHome.setOnClickListener(this)
        binding.btnShowBankSlip.setOnClickListener(this)
        binding.btnShowBankSlip.paintFlags = binding.btnShowBankSlip.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Starts empty; loadValues adds the cart payments only when the order is neither Pix nor
        // bank slip.
        mAdapterPayment = SuccessCheckoutAdapter(ArrayList())

        val llm = LinearLayoutManager(this)
        binding.rvPayment.layoutManager = llm
        binding.rvPayment.itemAnimator = DefaultItemAnimator()
        binding.rvPayment.adapter = mAdapterPayment

        // Self-checkout shows a QR code of the order id and its own description text in place of
        // the usual one.
        if (isSelfCheckout) {
            loadQrCode()
            binding.tvDescriptionOne.visibility = View.GONE
            binding.relativeLayoutQrCode.visibility = View.VISIBLE
            binding.llSelfCheckoutDesc.visibility = View.VISIBLE
        } else {
            binding.tvDescriptionOne.visibility = View.VISIBLE
            binding.relativeLayoutQrCode.visibility = View.GONE
            binding.llSelfCheckoutDesc.visibility = View.GONE
        }

        // Example: with a cart of 3 items the text becomes "3 itens comprados", and with 1 item "1
        // item comprado". With a null cart, cart!! throws, the exception is sent to TrackingError
        // and the text stays "0".
        var numberShop = (cart?.getTotalItens() ?: 0).toString()
        try {
            if (cart!!.getTotalItens() > 1) {
                numberShop += " itens comprados"
            } else {
                numberShop += " item comprado"
            }
        } catch (e: Exception) {
            TrackingError.send(e)
        }

        binding.tvNumberShop.text = numberShop

        // Copies whatever tvBarcodeNumber shows, which is the number set by requestBoleto.
        binding.btCopyBarcode.setOnClickListener {
            Toast.makeText(this, R.string.barcode_copied, Toast.LENGTH_SHORT).show()

            GeneralUtils.setClipBoardText(this, binding.tvBarcodeNumber.text.toString())
        }

        resumeBinder = CartResumeBinder(
            LayoutCartResumeBinding.bind(binding.vCartResume.root),
            false,
            true,
            session.promoter
        )
    }

    /**
     * Fills the loyalty card from the cart's loyalty points info: it is hidden when there is none,
     * shows a sign-up pitch when the user has not opted in, and shows the points earned when they
     * have.
     */
    private fun loadCeaVcCard(): Unit = with(binding.layoutCeavcSuccessCheckout) {
        val ceaVcInfoCard = cart?.totalizers?.loyaltyPointsInfo

        when {
            ceaVcInfoCard === null -> {
                ceavcSuccessCheckoutContainer.visibility = View.GONE
            }

            !ceaVcInfoCard.isOptIn() -> {
                ceavcSuccessCheckoutContainer.visibility = View.VISIBLE

                ceavcSuccessCheckoutTitle.visibility = View.GONE
                ceavcSuccessCheckoutSubtitle.visibility = View.VISIBLE
                ceavcSuccessCheckoutBody.visibility = View.VISIBLE
                ceavcSuccessCheckoutDescription.visibility = View.VISIBLE
                imgTenPercentOff.visibility = View.VISIBLE

                ceavcSuccessCheckoutSubtitle.text =
                    Html.fromHtml(getString(R.string.success_ceavc_subtitle_optout))
                ceavcSuccessCheckoutBody.text = Html.fromHtml(getString(R.string.success_ceavc_body_optout))
                ceavcSuccessCheckoutDescription.text =
                    Html.fromHtml(getString(R.string.success_ceavc_description_optout))

                btnCeavcSuccessCheckoutAction.text = getString(R.string.ceavc_register_cta)
                // Opens the opt-in screen for a result; onActivityResult sends the user home if
                // that screen is cancelled.
                btnCeavcSuccessCheckoutAction.setOnClickListener {
                    val ceavcIntent = Intent(this@SuccessCheckoutActivity, CeaevcOptinActivity::class.java)
                        .putExtra("IS_OPTIN", true)
                    this@SuccessCheckoutActivity.startActivityForResult(ceavcIntent, CEAEVC_ACTIVITY_CODE)
                }
            }

            ceaVcInfoCard.isOptIn() -> {
                ceavcSuccessCheckoutContainer.visibility = View.VISIBLE
                ceavcSuccessCheckoutBody.visibility = View.GONE
                ceavcSuccessCheckoutDescription.visibility = View.GONE
                imgTenPercentOff.visibility = View.GONE

                // The points count chooses the plural form and is also inserted as text. For
                // example, 1 point and 5 points can pick different strings from the same plurals
                // resource.
                if (ceaVcInfoCard.points > 0) {
                    ceavcSuccessCheckoutTitle.visibility = View.VISIBLE
                    ceavcSuccessCheckoutSubtitle.visibility = View.VISIBLE

                    ceavcSuccessCheckoutSubtitle.text =
                        Html.fromHtml(
                            resources.getQuantityString(
                                R.plurals.success_ceavc_subtitle_optin_with_likes,
                                ceaVcInfoCard.points,
                                ceaVcInfoCard.points.toString()
                            )
                        )
                } else {
                    ceavcSuccessCheckoutTitle.visibility = View.GONE
                    ceavcSuccessCheckoutSubtitle.visibility = View.VISIBLE

                    ceavcSuccessCheckoutSubtitle.text =
                        Html.fromHtml(getString(R.string.success_ceavc_subtitle_optin_without_likes))
                }

                btnCeavcSuccessCheckoutAction.text = Html.fromHtml(getString(R.string.show_likes))
                btnCeavcSuccessCheckoutAction.setOnClickListener {
                    // Checks loyalty status before opening the loyalty screen; on failure it shows
                    // a connection error.
                    IntentUtils.checkLoyaltyAndStart(
                        this@SuccessCheckoutActivity,
                        actionOnError = {
                            showErrorMessage(
                                this@SuccessCheckoutActivity
                                    .getString(R.string.connection_failure_try_again)
                            )
                        }
                    )
                }
            }
        }
    }

    /**
     * Does not call the default back behaviour: back always opens the main screen and finishes
     * this one.
     */
    override fun onBackPressed() {
        IntentUtils.startMain(this, true)
        finish()
    }

    /**
     * Makes the email word and the "my orders" phrase in tvDescriptionOne white and bold; the
     * second phrase also works as a link to goToMyOrders.
     */
    private fun setBoldDescription() {
        listOf(
            TextViewSpannableConfigs(
                pattern = getString(R.string.email_lower),
                color = R.color.white,
                isBold = true
            ),
            TextViewSpannableConfigs(
                pattern = getString(R.string.my_orders_camel_case),
                color = R.color.white,
                isBold = true,
                action = { goToMyOrders() }
            )
        ).also {
            binding.tvDescriptionOne.setSpannableConfiguration(it)
        }
    }

    override fun onClick(v: View) {
        if (v.id == R.id.btn_home) {
            IntentUtils.startMain(this, true)
            finish()
        } else if (v.id == R.id.btn_pedidos) {
            finish()
            migrationAssistant.startOrders(this, true)
        } else if (v.id == R.id.btnShowBankSlip) {
            // Finds the first cart payment with system code "6", the same code loadValues checks.
            // If a payment matches, its bank invoice URL opens in an external viewer; if none
            // does, the tap does nothing.
            var paymentModel: PaymentModel? = null
            if (cart?.lPayments != null && cart?.lPayments!!.size > 0) {
                for (i in cart!!.lPayments!!.indices) {
                    if (cart!!.lPayments!![i].paymentSystem == "6") {
                        paymentModel = cart!!.lPayments!![i]
                        break
                    }
                }
                if (paymentModel != null) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(paymentModel.getBankInvoiceUrl())))
                }
            }
        }
    }

    /**
     * Builds the product sections. Normal checkout gets separate home delivery and store pickup
     * lists, and self-checkout gets a four-column image grid of the items in the first store
     * delivery.
     */
    private fun loadProducts() {
        if (!isSelfCheckout) {
            // The summary items are told apart by their type string. The address item gives the
            // shown address, and the delivery item gives the sellers, flattened from all of its
            // deliveries.
            val checkoutAddress = summary?.firstOrNull { it.type == "address" }
            val sellers: MutableList<CheckoutDeliverySellerViewModel> = mutableListOf()
            summary?.firstOrNull { it.type == "delivery" }.let { item ->
                item?.deliveries?.map {
                    sellers.addAll(it.sellers)
                }
            }
            if (!SessionManager.getInstance(this).cart.deliveries?.home.isNullOrEmpty()) {
                val homeDeliveryList = SessionManager.getInstance(this).cart.deliveries?.home!!
                // With more than one home delivery, the warning box is shown and the adapter is
                // told to lay out several shipments.
                val isMultiple: Boolean = homeDeliveryList.size > 1
                if (isMultiple) {
                    binding.waningBox.visibility = View.VISIBLE
                }

                // The receiver name comes from the first home delivery only.
                binding.checkoutListProduct.tvItemHomeSuccessName.text =
                    homeDeliveryList[0]?.logisticsInfo?.address?.receiverName

                binding.checkoutListProduct.tvItemHomeSuccessAddress.text = checkoutAddress?.address?.address
                adapterSuccessItemsHomeDelivery = NewSuccessItemsHomeDeliveryAdapter(isMultiple)
                binding.checkoutListProduct.rvSuccessShopItemsHomeDelivery.layoutManager =
                    LinearLayoutManager(this)
                binding.checkoutListProduct.rvSuccessShopItemsHomeDelivery.adapter =
                    adapterSuccessItemsHomeDelivery
                adapterSuccessItemsHomeDelivery?.setItems(
                    homeDeliveryList.filterNotNull().toMutableList()
                )
                binding.checkoutListProduct.containerHomeDelivery.visibility = View.VISIBLE
            }

            if (!SessionManager.getInstance(this).cart.deliveries?.store.isNullOrEmpty()) {
                // A non-empty store address from the first seller overwrites the address inside
                // the summary item itself, so the pickup list shows the store rather than the
                // customer address.
                sellers.firstOrNull()?.storeInfo?.address?.takeIf { it.isNotEmpty() }?.let {
                    checkoutAddress?.address?.address = it
                }

                adapterSuccessItems = SuccessItemsAdapter(
                    checkoutAddress?.address?.name,
                    checkoutAddress?.address?.address
                )
                binding.checkoutListProduct.rvSuccessShopItems.layoutManager = LinearLayoutManager(this)
                binding.checkoutListProduct.rvSuccessShopItems.adapter = adapterSuccessItems
                // Null entries are dropped before the store deliveries reach the adapter.
                adapterSuccessItems?.itemList = SessionManager.getInstance(this).cart.deliveries?.store?.filterNotNull()
                binding.checkoutListProduct.containerStorePickup.visibility = View.VISIBLE
            }
        } else {
            val adapter = CartItemsImageAdapter()
            binding.checkoutListProduct.rvSuccessShopItems.adapter = adapter
            binding.checkoutListProduct.rvSuccessShopItems.layoutManager = GridLayoutManager(this, 4)
            adapter.itemList = SessionManager.getInstance(this).cart.deliveries?.store?.get(0)!!.items
        }
    }

    /**
     * Encodes the order id into a QR bitmap 180dp square; any exception is sent to TrackingError
     * and the image is left empty.
     */
    private fun loadQrCode() {
        try {
            val qrCodeBitmap = GeneralUtils.textToQrCode(
                cart?.orderId,
                GeneralUtils.convertDipToPixels(this, 180f),
                GeneralUtils.convertDipToPixels(
                    this,
                    180f
                ),
                false
            )
            binding.imgQrcode.setImageBitmap(qrCodeBitmap)
        } catch (e: Exception) {
            TrackingError.send(e)
        }
    }

    /**
     * Chooses the payment section, sets the order number and the cart resume, and then calls
     * loadProducts.
     */
    private fun loadValues() {
        val sessionManager = SessionManager.getInstance(this)
        // A non-empty payment list in the last summary decides isBankSlip: true if any entry has
        // system "6", false otherwise, whatever the intent said.
        if (sessionManager.lastSummaryPayment != null && !sessionManager.lastSummaryPayment.payment.isNullOrEmpty()) {
            val paymentList = sessionManager.lastSummaryPayment.payment
            // payment system "6" marks a bank slip payment
            isBankSlip = paymentList.filter { it.system == "6" }.isNotEmpty()
        }

        // Pix is checked first, so a Pix order never shows the bank slip views even when
        // isBankSlip is true.
        if (isPix) {
            binding.imgBell.visibility = View.GONE
            binding.tvDescriptionSc.visibility = View.GONE
            binding.btCopyBarcode.visibility = View.GONE
            binding.btnShowBankSlip.visibility = View.GONE
            binding.llPix.visibility = View.VISIBLE
        } else {
            if (isBankSlip) {
                binding.btnShowBankSlip.visibility = View.VISIBLE
                binding.rvPayment.visibility = View.GONE
                binding.ivBarcode.visibility = View.VISIBLE
                binding.btCopyBarcode.visibility = View.VISIBLE
                binding.tvBarcodeNumber.visibility = View.VISIBLE
                binding.btnShowBankSlip.visibility = View.VISIBLE

                // For bank slip orders the item count line is centred, wraps its content and gets
                // a 30dp bottom margin above the barcode block.
                val layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutParams.setMargins(0, 0, 0, 30.convertDpToPixel())
                layoutParams.gravity = Gravity.CENTER_HORIZONTAL
                binding.tvNumberShop.layoutParams = layoutParams
            } else {
                binding.btnShowBankSlip.visibility = View.GONE
                binding.rvPayment.visibility = View.VISIBLE
                mAdapterPayment?.setItemList(cart?.lPayments)
                mAdapterPayment?.notifyDataSetChanged()
            }
        }

        binding.tvDescriptionNumber.text = cart?.orderId
        val cartValues = cart?.totalizers?.values

        // The resume is bound only when the cart has totalizer values; otherwise it keeps its
        // layout defaults.
        if (cartValues != null) resumeBinder.bind(cart)
        loadProducts()
    }

    /**
     * The formatted number wins over the raw one; if neither is set, or the order is not a bank
     * slip, the barcode text is left as it was.
     */
    private fun requestBoleto() {
        when {
            isBankSlip && bankSlipFormatted.isNotEmpty() -> showBankSlipNumber(bankSlipFormatted)

            isBankSlip && bankSlip.isNotEmpty() -> showBankSlipNumber(bankSlip)
        }
    }

    private fun showBankSlipNumber(bankSlipNumber: String?) {
        binding.tvBarcodeNumber.text = bankSlipNumber
    }

    /**
     * Fills the offer card from the UI model. The subtitle, discount badge and secondary button
     * appear only when their values are non-null, and null button actions do nothing.
     */
    override fun showCeaPayStimulus(uiModel: CeaPayDialogUiModel) {
        binding.tvCeaPayStimulusTitle.text = uiModel.title

        uiModel.subtitle?.let {
            binding.tvCeaPayStimulusSubtitle.text = it
            binding.tvCeaPayStimulusSubtitle.visibility = View.VISIBLE
        }

        binding.tvCeaPayStimulusDescription.text = uiModel.description

        binding.ivCeaPayStimulus.setImageResource(uiModel.image)

        uiModel.discountText?.let {
            binding.tvCeaPayStimulusDiscount.text = it
            binding.cvCeaPayStimulusDiscount.visibility = View.VISIBLE
        }

        binding.btCeaPayStimulusPrimary.text = uiModel.primaryButtonText
        binding.btCeaPayStimulusPrimary.setOnClickListener { uiModel.primaryButtonAction?.invoke() }

        uiModel.secondaryButtonText?.let {
            binding.btCeaPayStimulusSecondary.text = it
            binding.btCeaPayStimulusSecondary.visibility = View.VISIBLE
            binding.btCeaPayStimulusSecondary.setOnClickListener {
                uiModel.secondaryButtonAction?.invoke()
            }
        }

        // The card block opens the store card web view no matter what the model holds, and both
        // blocks are made visible at the end.
        binding.clCeaCardStimulus.setOnClickListener { IntentUtils.openCEACardWebView(this) }

        binding.clCeaPayStimulus.visibility = View.VISIBLE
        binding.clCeaCardStimulus.visibility = View.VISIBLE
    }

    /**
     * The presenter call runs in lifecycleScope, so it is cancelled if the activity is destroyed
     * first.
     */
    private fun showDialogs() {
        lifecycleScope.launch {
            mPresenter.validateCeaPayStimulusAndDialogs(this@SuccessCheckoutActivity)
        }
    }

    fun showError(message: String?, isSuspended: Boolean) {
        showErrorMessage(message)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a cancelled return from the loyalty opt-in screen is handled; it goes through
        // onBackPressed, which sends the user to the main screen.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == CEAEVC_ACTIVITY_CODE) {
            onBackPressed()
        }
    }

    /**
     * The keys are shared between createIntent and initView, so a key changed in one place must
     * change in the other.
     */
    companion object {

        private const val IS_BANK_SLIP = "isBankSlip"
        private const val BANK_SLIP = "bankSlip"
        private const val BANK_SLIP_FORMATTED = "bankSlipFormatted"
        /**
         * Request code used to launch the loyalty opt-in screen and to recognise its result.
         */
        private const val CEAEVC_ACTIVITY_CODE = 1

        /**
         * Callers pass the bank slip data here; null strings arrive as empty strings after
         * initView reads them.
         */
        fun createIntent(
            context: Context,
            bankSlip: String?,
            isBankSlip: Boolean,
            bankSlipFormatted: String?
        ) =
            Intent(context, SuccessCheckoutActivity::class.java).apply {
                putExtra(IS_BANK_SLIP, isBankSlip)
                putExtra(BANK_SLIP, bankSlip)
                putExtra(BANK_SLIP_FORMATTED, bankSlipFormatted)
            }
    }
}
