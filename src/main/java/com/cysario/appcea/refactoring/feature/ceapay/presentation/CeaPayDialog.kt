package com.cysario.appcea.refactoring.feature.ceapay.presentation

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogCeaPayBinding
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.util.extension.fragment.viewBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shows a payment-offer dialog whose content comes from the view model's uiModel; the no-argument
 * constructor is the one the framework uses when it recreates the fragment.
 */
class CeaPayDialog() : DialogFragment(R.layout.dialog_cea_pay) {

    private val binding: DialogCeaPayBinding by viewBinding(DialogCeaPayBinding::bind)

    internal val viewModel: CeaPayDialogViewModel by viewModel()

    /**
     * Catches failures from the coroutine started in the secondary constructor and only logs their
     * message, so they do not crash the app.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        Log.e(CeaPayDialog::class.simpleName, "Coroutine closed with ${throwable.message}")
    }

    constructor(
        uiModel: CeaPayDialogUiModel,
        onCloseCallback: (() -> Unit)? = null,
        onPrimaryCallback: (() -> Unit)? = null
    ) : this() {
        // The launch happens at construction, before the dialog is shown; withResumed suspends
        // until the fragment reaches RESUMED, then hands the model and callbacks to the view
        // model, which in turn fires the uiModel observer.
        lifecycleScope.launch(handler) {
            lifecycle.withResumed {
                viewModel.loadData(uiModel, onCloseCallback, onPrimaryCallback)
            }
        }
    }

    private val trackingUtils: TrackingUtils by inject()

    private fun setObservers() {
        viewModel.uiModel.observe(this) {
            // Screen tracking only happens when the model carries a selector; the view is updated
            // either way.
            it?.screenSelector?.let { selector ->
                val ceapayScreenSelector = Selector.update(selector)
                trackingUtils.screenView(ceapayScreenSelector)
            }
            updateView(it)
        }
    }

    private fun removeObservers() {
        viewModel.uiModel.removeObservers(this)
    }

    private fun updateView(uiModel: CeaPayDialogUiModel) {
        with(binding) {
            tvDialogTitle.setText(uiModel.title)

            // When subtitle is null the subtitle view's visibility is left unchanged; discountText
            // below follows the same rule for cvDiscount.
            uiModel.subtitle?.run {
                tvDialogSubtitle.setText(this)
                tvDialogSubtitle.isVisible = true
            }

            tvDialogDescription.setText(uiModel.description)

            uiModel.discountText?.run {
                tvDiscount.setText(this)
                cvDiscount.isVisible = true
            }
            ivCeapay.setImageResource(uiModel.image)

            btPrimary.setText(uiModel.primaryButtonText)
            // Order matters here: the view model's primary callback runs first, then the model's
            // own action, then the dialog closes.
            btPrimary.setOnClickListener {
                viewModel.onPrimaryButtonClick?.invoke()
                uiModel.primaryButtonAction?.invoke()
                dismiss()
            }

            uiModel.secondaryButtonText?.run {
                btSecondary.setText(this)
                btSecondary.isVisible = true
                btSecondary.setOnClickListener {
                    uiModel.secondaryButtonAction?.invoke()
                    dismiss()
                }
            }

            // Here dismiss() runs before the close callback; dismissing does not trigger onCancel,
            // so this callback fires once per close.
            btDialogClose.setOnClickListener {
                trackingUtils.trackCeaPayDialogEvent("fechar")
                dismiss()
                viewModel.onCloseCallback?.invoke()
            }
        }
    }

    /**
     * Reached on back press or, because of setCanceledOnTouchOutside(true), on a tap outside the
     * dialog; it is tracked with a different label than the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        trackingUtils.trackCeaPayDialogEvent("fora-do-modal")
        viewModel.onCloseCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own shape show without the default
        // dialog frame behind it.
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
        )
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroy() {
        removeObservers()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Re-renders from the current value on every resume; the result of Selector.update is not
        // used here.
        viewModel.uiModel.value?.let {
            Selector.update(it.screenSelector)
            updateView(it)
        }
        // Dialog width is 90% of the screen width
        dialog?.window?.let { window ->
            val width = (resources.displayMetrics.widthPixels * PERCENT_90).toInt()
            // Example: a 1080 px wide screen gives 1080 × 0.9 = 972 px; the attributes must be
            // assigned back to the window for the new width to apply.
            val attributes = window.attributes
            attributes.width = width
            window.attributes = attributes
        }
    }

    override fun onStart() {
        super.onStart()
        // Clearing before re-adding keeps repeated starts from registering duplicate observers;
        // onDestroy removes them for good.
        removeObservers()
        setObservers()
    }

    companion object {
        const val PERCENT_90 = 0.9
    }
}
