/*
 * Builds a message dialog whose texts, button styles, image and flags travel in a parcelable
 * DialogParams inside the fragment arguments, while the two button callbacks are held in plain
 * fields set by newInstance. onCreateView inflates the binding and calls init, which fills the
 * views from the params and then wires the button listeners through setupListeners. Every dismiss
 * call runs the base dismissal first and then the dismiss listener. Because the params are read
 * lazily, the arguments must hold them before the view is first built.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDialogBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseDialog
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.DialogParams
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.utils.safeLet

class CEADialog : BaseDialog() {
    private lateinit var binding: CeaDialogBinding

    /**
     * Reading this throws IllegalArgumentException when the arguments are missing or hold
     * something other than DialogParams; being lazy, that check first runs inside init, not at
     * construction.
     */
    private val dialogParams: DialogParams by lazy {
        val value = arguments?.get(ARG_DIALOG_PARAMS)
        if (value !is DialogParams) {
            throw IllegalArgumentException("Couldn't find extra with key \"$ARG_DIALOG_PARAMS\" from type ${DialogParams::class.java}")
        }
        value
    }

    private var firstAction: (CEADialog) -> Unit = { }
    private var secondAction: (CEADialog) -> Unit = { }
    private var dismissListener: () -> Unit = { }

    companion object {
        private const val ARG_DIALOG_PARAMS = "arg_dialog_params"

        fun newInstance(
                title: String,
                body: CharSequence,
                primaryButtonText: String,
                secondaryButtonText: String? = null,
                primaryButtonStyle: Int = CEAButton.BORDERLESS_BLUE,
                secondaryButtonStyle: Int = CEAButton.BORDERLESS_PINK,
                primaryButtonAction: (CEADialog) -> Unit,
                secondaryButtonAction: (CEADialog) -> Unit = { },
                usingHtmlBody: Boolean = false,
                isCancelable: Boolean = false,
                isErrorState: Boolean = false,
                shouldDismissOnAnyAction: Boolean = true,
                @DrawableRes dialogImage: Int? = null
        ): CEADialog {
            // DialogParams is built positionally, so the argument order here must follow its
            // constructor's parameter order.
            return CEADialog().apply {
                this.arguments = Bundle().apply {
                    putParcelable(
                            ARG_DIALOG_PARAMS,
                            DialogParams(
                                    title,
                                    body,
                                    primaryButtonText,
                                    secondaryButtonText,
                                    usingHtmlBody,
                                    primaryButtonStyle,
                                    secondaryButtonStyle,
                                    isErrorState,
                                    shouldDismissOnAnyAction,
                                    dialogImage)
                    )
                }
                // This flag is read again in init to decide whether the close button is shown.
                this.isCancelable = isCancelable
                this.firstAction = primaryButtonAction
                this.secondAction = secondaryButtonAction
            }
        }
    }

    private fun init() = with(binding) {
        // With no image id the image view is left as the layout declares it; with an id it is
        // shown and loaded.
        dialogParams.dialogImage?.toInt()?.run {
            ivDialogImage.show()
            ivDialogImage.setImageResource(this)
        }
        tvDialogTitle.apply {
            text = dialogParams.title
            // Error state picks the error red title colour; otherwise primary dark is used.
            setTextColor(context.getColorCompat(if (dialogParams.isErrorState) R.color.error_red else R.color.primary_dark))
        }
        tvDialogBody.apply {
            text = when {
                dialogParams.usingHtmlBody -> getSpannableText(dialogParams.body.toString())
                else -> dialogParams.body
            }
        }
        btnPrimary.apply {
            setLayoutByType(dialogParams.primaryButtonStyle)
            buttonText(dialogParams.primaryButtonText)
        }
        btnSecondary.apply {
            // The block styles the secondary button and makes it visible; since the style always
            // has a default in newInstance, the optional secondary text is the value this pairing
            // depends on.
            safeLet(dialogParams.secondaryButtonStyle, dialogParams.secondaryButtonText) { secondaryStyle, secondaryText ->
                setLayoutByType(secondaryStyle)
                buttonText(secondaryText)
                visibility = View.VISIBLE
            }
        }
        btnClose.apply {
            visibility = if (this@CEADialog.isCancelable) View.VISIBLE else View.GONE
            setOnClickListener { dismiss() }
        }
        setupListeners()
    }

    private fun setupListeners() = with(binding) {
        // The callback runs before the optional dismiss, so it still sees the dialog open; with
        // shouldDismissOnAnyAction false, closing is left to the callback itself.
        btnPrimary.onClick {
            firstAction(this@CEADialog)
            if (dialogParams.shouldDismissOnAnyAction) dismiss()
        }
        btnSecondary.onClick {
            secondAction(this@CEADialog)
            if (dialogParams.shouldDismissOnAnyAction) dismiss()
        }
    }

    override fun dismiss() {
        // The listener fires after the base dismissal on every dismiss call, including those from
        // the close button and the action buttons.
        super.dismiss()
        dismissListener()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The window is only touched while the activity exists and is not finishing; it then spans
        // the full width, wraps its height and gets a transparent background.
        if (activity != null && !requireActivity().isFinishing) {
            dialog?.apply {
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before init, since init and setupListeners read this
        // lateinit field and would throw otherwise.
        binding = CeaDialogBinding.inflate(inflater)
        init()
        return binding.root
    }

    /**
     * Replaces any earlier listener; the default does nothing.
     */
    fun setDismissListener(listener: () -> Unit) {
        this.dismissListener = listener
    }
}
