/*
 * Shows the Pix payment screen: the cart item count and total, the Pix code as text, and a QR
 * image, all read from the view model. onCreate fills these views once and then subscribes to the
 * view model's timer and action streams. Each payment action triggers tracking calls and an error
 * dialog. The dialog's button either finishes back to the previous screen or opens the orders
 * screen. The only local state is showQRcode, which switches the screen between the copyable code
 * and the QR image.
 */
package com.cysario.appcea.ui.activity.checkout.pix

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCheckoutPixBinding
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.success.SuccessCheckoutActivity
import com.cysario.appcea.util.extensions.getCompatColor
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.toVisibility
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class CheckoutPixActivity : CAActivity(), KoinComponent {

    private val viewModel: CheckoutPixViewModel by viewModel()
    private val ordersRouter: OrdersRouter by inject()
    private val eitriService: EitriService by inject()
    private val migrationAssistant: MigrationAssistant by inject()

    private val trackingUtils: TrackingUtils by lazy {
        TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
    }

    /**
     * Inflated on first access from the main thread, so no synchronisation is used; every later
     * access returns the same view tree set as content in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckoutPixBinding.inflate(layoutInflater)
    }

    /**
     * False means the code text and copy button are visible and the QR image is hidden, matching
     * the first-click behaviour of the toggle.
     */
    private var showQRcode = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initView()
        initObservers()
    }

    private fun initObservers() {
        viewModel.timer.observe(this) { timer ->
            timer ?: return@observe
            updateTimer(timer)
        }

        viewModel.action.observe(this) { action ->
            action ?: return@observe
            when (action) {
                is CheckoutPixAction.PaymentApproved -> {
                    // The success screen is started on top, and this activity is not finished
                    // here.
                    startActivity(
                        Intent(this, SuccessCheckoutActivity::class.java)
                    )
                }
                is CheckoutPixAction.PaymentCanceled -> {
                    trackPixNotProcessed()
                    val dialog = CheckoutPixErrorDialog(this)
                        .setErrorTitle(R.string.text_pix_dialog_canceled)
                        .setButtonText(R.string.button_pix_dialog_error)
                        .setConfirmListener { redirectToSummary() }
                    dialog.show()
                }
                is CheckoutPixAction.PaymentTimedOut -> {
                    // A timeout is the only outcome that leads to the orders screen; the other
                    // error dialogs finish this activity instead.
                    trackPixExpired()
                    val dialog = CheckoutPixErrorDialog(this)
                        .setErrorTitle(R.string.text_pix_dialog_timed_out)
                        .setButtonText(R.string.button_pix_dialog_error_time_out)
                        .setConfirmListener { redirectToMyOrders() }
                    dialog.show()

                }
                is CheckoutPixAction.PaymentUnableToCompleteAction -> {
                    trackPixNotProcessed()
                    // Two events are sent: the generic not-processed event, then a specific one
                    // carrying the dialog's message text.
                    trackPixUnablePaymentUnableToComplete()
                    val dialog = CheckoutPixErrorDialog(this)
                        .setErrorTitle(R.string.text_pix_dialog_unable_complete_action)
                        .setButtonText(R.string.button_pix_dialog_error)
                        .setConfirmListener { redirectToSummary() }
                    dialog.show()

                }
                is CheckoutPixAction.UnknownMessageError -> {
                    trackPixNotProcessed()
                    // An unknown error reuses the canceled title and button text, so the user sees
                    // the same dialog as for a cancellation.
                    val dialog = CheckoutPixErrorDialog(this)
                        .setErrorTitle(R.string.text_pix_dialog_canceled)
                        .setButtonText(R.string.button_pix_dialog_error)
                        .setConfirmListener { redirectToSummary() }
                    dialog.show()
                }
                is CheckoutPixAction.OrderReceived -> {

                }
                else -> Unit
            }
        }
    }

    private fun initView() {
        supportActionBar?.title = getString(R.string.payment_pay_pix)
        binding.apply {
            // The item total is passed twice: once to choose the plural form and once as the
            // format argument, so a count of 1 picks the singular string.
            txtCartTotalItemsQuantity.text = resources.getQuantityString(
                R.plurals.text_cart_total_items_quantity,
                viewModel.cart.getTotalItens(),
                viewModel.cart.getTotalItens()
            )
            // Falls back to a zero amount when totalizers or its total is null.
            txtCartTotalValue.text = viewModel.cart.totalizers?.total ?: "R$ 0,00"
            txtPixQrcode.text = viewModel.pixCode ?: ""
        }

        // The QR code bitmap is set once the image view is about to be drawn
        OneShotPreDrawListener.add(binding.imgQrcode) {
            // When no bitmap is available, the image view keeps whatever the layout gave it.
            viewModel.qrCodeImage?.let { binding.imgQrcode.setImageBitmap(it) }
        }

        binding.apply {
            btCopyQrcode.setOnClickListener { onCopyQRCodeClicked() }
            btShowQrcode.setOnClickListener { onShowQrCodeClicked() }
        }
    }

    private fun onCopyQRCodeClicked() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null Pix code puts an empty string on the clipboard.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.text_qrcode_clipdata), viewModel.pixCode ?: ""))

        val barraToastCompra = Snackbar.make(
            binding.rootCheckoutPix,
            resources.getString(R.string.text_copied_qrcode),
            Snackbar.LENGTH_SHORT
        )
        barraToastCompra.setBackgroundTint(getCompatColor(R.color.tealish))
        barraToastCompra.show()
    }

    private fun onShowQrCodeClicked() {
        // Tracking runs before the toggle, so the recorded label is the button text the user
        // tapped, for example the show text on the first click.
        trackQrCodeButton()

        // On the first click this becomes true: the QR image and its hint appear, the code text
        // and copy controls hide, and the button switches to the hide text; a second click
        // reverses all of it.
        showQRcode = !showQRcode

        binding.apply {
            imgShowQrcodeHint.visibility = showQRcode.toVisibility()
            txtShowQrcodeHint.visibility = showQRcode.toVisibility()
            imgQrcode.visibility = showQRcode.toVisibility()
            txtPixQrcode.visibility = (!showQRcode).toVisibility()
            btCopyQrcode.visibility = (!showQRcode).toVisibility()
            imgCopyQrcodeHint.visibility = (!showQRcode).toVisibility()
            txtCopyQrcodeHint.visibility = (!showQRcode).toVisibility()
            btShowQrcode.text =
                if (showQRcode) getString(R.string.button_pix_hide_qrcode)
                else getString(R.string.button_pix_show_qrcode)
        }
    }

    private fun redirectToMyOrders() {
        migrationAssistant.startOrders(this, true)
    }

    private fun redirectToSummary() {
        // Finishing returns to whichever activity lies beneath this one in the back stack.
        finish()
    }

    private fun trackPixExpired() {
        trackingUtils.trackPixExpired()
    }

    private fun trackPixNotProcessed() {
        trackingUtils.trackPixNotProcessed()
    }

    private fun trackPixUnablePaymentUnableToComplete() {
        val errorMessage = resources.getString(R.string.text_pix_dialog_unable_complete_action)
        // The tracked message is the same string resource used as this dialog's title.
        trackingUtils.trackPixUnablePaymentUnableToComplete(errorMessage)
    }

    private fun trackQrCodeButton() {
        val label = binding.btShowQrcode.text.toString()
        trackingUtils.trackPixButtton(label)
    }

    private fun updateTimer(value: String) {
        binding.txtTimer.text = value
    }
}
