/*
 * Shows a non-cancelable Pix checkout error dialog whose title, button label and confirm action
 * come from chained setters. The setters only store values, and onCreate reads them when it builds
 * the views. They must therefore be called before the dialog is first shown, because later calls
 * do not change views that already exist.
 */
package com.cysario.appcea.ui.activity.checkout.pix

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.ui.view.CAButton
import com.cysario.appcea.util.extensions.getCompatColor
import com.cysario.appcea.util.tracking.TrackingUtils

class CheckoutPixErrorDialog(context: Context) : Dialog(context, R.style.CheckoutPixDialogTheme) {

    @StringRes
    private var errorTitle: Int? = null

    @StringRes
    private var buttonText: Int? = null

    private var onConfirmClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup screen
        setCancelable(false)
        // Replaces the theme's window background with a solid color resource, so the area around
        // the content takes that color.
        window?.setBackgroundDrawable(ColorDrawable(context.getCompatColor(R.color.red_light)))
        setContentView(R.layout.dialog_checkout_pix_error)

        // Setup views
        val txtTitle = findViewById<TextView>(R.id.txt_title)
        val btnConfirm = findViewById<CAButton>(R.id.btn_confirm)

        // When no title or label was set, the text defined in the layout stays.
        errorTitle?.let { txtTitle.setText(it) }
        buttonText?.let { btnConfirm.setText(it) }
        // The label is tracked before dismissing, and the caller's listener runs only after the
        // dialog is closed.
        btnConfirm.setOnClickListener {
            trackConfirmButton(btnConfirm.text.toString())
            dismiss()
            onConfirmClick?.invoke()
        }
    }

    fun setErrorTitle(@StringRes resTitle: Int): CheckoutPixErrorDialog {
        errorTitle = resTitle
        return this
    }

    fun setButtonText(@StringRes resTitle: Int): CheckoutPixErrorDialog {
        buttonText = resTitle
        return this
    }

    fun setConfirmListener(onConfirmClick: () -> Unit): CheckoutPixErrorDialog {
        this.onConfirmClick = onConfirmClick
        return this
    }

    /**
     * Each click builds a new TrackingUtils and sends the button's visible text as the tracked
     * value.
     */
    private fun trackConfirmButton(text: String) {
        TrackingUtils
            .newInstance(
                context,
                FirebaseAnalytics.getInstance(context)
            )
            .trackPixButtton(text)
    }
}
