/*
 * Shows the payment methods screen. It takes a PaymentMethodsUiModel from the launching intent
 * when one is passed; otherwise it asks the view model to load one and renders it once the
 * LiveData emits. The progress bar stays visible until content or an error arrives, and the error
 * panel offers a retry that reloads through the view model. setPaymentMethodsInfo binds the main
 * method, the optional title and terms, and the other methods list. These all share one button
 * handler, which either opens a tracked confirmation dialog or follows the deeplink directly.
 */
package com.cysario.appcea.feature.paymentInfos.presentation

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityPaymentMethodsInfoBinding
import com.cysario.appcea.feature.paymentInfos.presentation.adapter.PaymentMethodInfoAdapter
import com.cysario.appcea.feature.paymentInfos.presentation.model.PaymentMethodsUiModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.DeepLinkUtil
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.sdk.components.ElaButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentMethodsInfoActivity : CAActivity() {

    companion object {
        /**
         * Intent extra key for a ready PaymentMethodsUiModel; when it is present the screen skips
         * loading.
         */
        const val KEY_PAYMENT_INFO = "payment_info"
    }

    private val viewModel: PaymentMethodsInfoViewModel by viewModel()
    private val tracking: TrackingUtils by inject()
    /**
     * NONE skips synchronisation, so the binding must only be accessed from the main thread, as
     * every use here is.
     */
    private val binding: ActivityPaymentMethodsInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentMethodsInfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // API 33 added the class-typed getParcelableExtra; older versions need the deprecated
        // reified overload.
        val paymentInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(KEY_PAYMENT_INFO, PaymentMethodsUiModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<PaymentMethodsUiModel>(KEY_PAYMENT_INFO)
        }

        // A passed model is rendered at once, and the view model is never asked to load.
        if (paymentInfo != null) {
            setPaymentMethodsInfo(paymentInfo)
            binding.progressBar.visibility = View.GONE
            binding.scrollContainer.visibility = View.VISIBLE
        } else {
            // Each emission rebinds the whole screen and swaps the spinner for the content.
            viewModel.paymentMethodInfo.observe(this) { paymentInfoModel ->
                setPaymentMethodsInfo(paymentInfoModel)
                binding.progressBar.visibility = View.GONE
                binding.scrollContainer.visibility = View.VISIBLE
            }
            viewModel.getPaymentMethodsInfo()
        }

        // Registered in both branches; the error is a string resource id shown as the panel's
        // subtitle.
        viewModel.errorRes.observe(this) { error ->
            binding.progressBar.visibility = View.GONE
            binding.errorContainer.apply {
                root.visibility = View.VISIBLE
                findViewById<TextView>(R.id.home_error_subtitle).text =
                    resources.getString(error)

                findViewById<ElaButton>(R.id.home_error_button).apply {
                    setText(resources.getString(R.string.lp_error_button))

                    // Retry hides the error panel and shows the spinner before reloading. The
                    // reloaded model is only shown if the paymentMethodInfo observer was
                    // registered, that is, when no model came in the intent.
                    setOnClickListener {
                        binding.errorContainer.root.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                        viewModel.getPaymentMethodsInfo()
                    }
                }
            }
        }

    }

    /**
     * Binds one UI model onto the screen; it can run several times, once per LiveData emission.
     */
    private fun setPaymentMethodsInfo(paymentMethodInfoModel: PaymentMethodsUiModel) {
        binding.mainPaymentMethodInfo.apply {
            model = paymentMethodInfoModel.mainMethodInfo

            // With a dialog, the deeplink is followed only on confirm, and cancel and confirm each
            // send their own analytics event. A true flag to the cancel callback selects the
            // cancel button's analytics; false selects the clicking-away analytics.
            buttonClick = { model ->
                val dialog = model.dialog
                if (dialog != null) {
                    showNavigateAlertDialog(
                        dialog,
                        alertCancelClick = {
                            val analytics =
                                if (it) dialog.cancelButton.analytics
                                else dialog.clickingAwayAnalytics
                            tracking.trackPaymentMethodsEvent(
                                analytics.action, analytics.category, analytics.label
                            )
                        },
                        alertConfirmClick = {
                            val analytics = dialog.confirmButton.analytics
                            tracking.trackPaymentMethodsEvent(
                                analytics.action, analytics.category, analytics.label
                            )
                            DeepLinkUtil.getInstance(context).dealWithIfDeeplink(
                                deepLinkStr = model.deeplink,
                            )
                        }
                    )
                    // The dialog's screen view is tracked right after the dialog is requested.
                    tracking.screenView(dialog.screenView)
                } else {
                    // Without a dialog, the deeplink is handled at once and nothing is tracked.
                    DeepLinkUtil.getInstance(context).dealWithIfDeeplink(
                        deepLinkStr = model.deeplink,
                    )
                }
            }

        }

        // A null title hides the header and clears its text, so a later rebind never leaves stale
        // text behind.
        binding.otherMethodsTextView.apply {
            text = paymentMethodInfoModel.otherMethodsTitle ?: ""
            visibility = if (paymentMethodInfoModel.otherMethodsTitle != null)
                View.VISIBLE else View.GONE
        }

        // Same rule as the title: null terms clear and hide the view.
        binding.termsTextView.apply {
            text = paymentMethodInfoModel.termsText ?: ""
            visibility = if (paymentMethodInfoModel.termsText == null) View.GONE else View.VISIBLE
        }

        // A null list leaves the adapter unset, so the list stays empty. The list's buttons act as
        // the main one's.
        paymentMethodInfoModel.otherMethodsList?.let {
            binding.otherMethodsRecyclerView.adapter =
                PaymentMethodInfoAdapter(it, binding.mainPaymentMethodInfo.buttonClick)
        }
    }
}
