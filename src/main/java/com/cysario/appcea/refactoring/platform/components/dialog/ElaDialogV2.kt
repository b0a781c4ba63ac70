/*
 * Builds a full-screen dialog with a title, body, sub-body and up to two buttons, then shows it.
 * Each setter stores one value in a field and returns the same builder, so calls can be chained.
 * build reads those fields once, fills the layout's views and hides the empty ones. It routes
 * every button press or cancel to one callback, passing a code from the companion object. It
 * returns the dialog at once and shows it about 100 ms later, and only if the activity is still
 * alive.
 */
package com.cysario.appcea.refactoring.platform.components.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import ela.cea.sdk.components.R

class ElaDialogV2(private var appCompatActivity: Activity?) {
    private var mTitle = ""
    private var mBodyText = ""
    private var mBodySubText = ""
    /**
     * A color value, as callers pass it. Null gives the buttons ela_primary_emerald.
     */
    @ColorInt
    private var mButtonThemeColor: Int? = null
    /**
     * hideCancelButton sets this to false; checkVisible then leaves the cancel button at the
     * visibility the layout gives it.
     */
    private var mButtonCancelEnable: Boolean = true
    private var mButtonConfirmEnable: Boolean = true
    private var mButtonCancelText = ""
    private var mButtonConfirmText = ""
    /**
     * Defaults to false, so back press and outside touches do not dismiss the dialog unless
     * setCancelable(true) was called.
     */
    private var isCancelable: Boolean = false
    private var mTypeFace: Typeface? = null

    /**
     * These codes are the first argument given to build's callback.
     */
    companion object {
        const val CANCEL_CLICK = 0
        const val CONFIRM_CLICK = 1
        const val CLICK_OUT_CANCEL = 2
    }

    @SuppressLint("ResourceAsColor")
    fun build(click: (Int, Dialog) -> Unit): Dialog? {
        val activity = appCompatActivity
        // Returns null before creating anything, so callers must handle a null result.
        if (activity == null || activity.isDestroyed || activity.isFinishing) return null

        val dialog = Dialog(activity, com.cysario.appcea.R.style.AppDialogThemeV2).apply {
            // Stretches the window to the full screen; the dialog style and layout decide what is
            // drawn inside it.
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContentView(com.cysario.appcea.R.layout.ela_dialog_v2_layout)
        }

        val title = dialog.findViewById<TextView>(com.cysario.appcea.R.id.title)
        val textBody = dialog.findViewById<TextView>(com.cysario.appcea.R.id.textBody)
        val textSubBody = dialog.findViewById<TextView>(com.cysario.appcea.R.id.textSubBody)
        val ok = dialog.findViewById<Button>(com.cysario.appcea.R.id.ok)
        val cancel = dialog.findViewById<Button>(com.cysario.appcea.R.id.cancel)

        // Interpreta HTML no título e no corpo
        title.text =
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                // Title and body accept HTML markup, so "<b>Aviso</b>" shows as bold text; API
                // levels above M use legacy mode and older ones use the deprecated one-argument
                // call.
                android.text.Html.fromHtml(mTitle, android.text.Html.FROM_HTML_MODE_LEGACY)
            else
                @Suppress("DEPRECATION")
                android.text.Html.fromHtml(mTitle)
        textBody.text =
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M)
                android.text.Html.fromHtml(mBodyText, android.text.Html.FROM_HTML_MODE_LEGACY)
            else
                @Suppress("DEPRECATION")
                android.text.Html.fromHtml(mBodyText)

        // The sub-body is set as a plain string, so any markup in it is shown as written.
        textSubBody.text = mBodySubText

        // Empty title or body become GONE, freeing their space, while an empty sub-body becomes
        // INVISIBLE and keeps its space.
        validateTextLayout(title)
        validateTextLayout(textBody)
        validateTextLayout(textSubBody, View.INVISIBLE)

        val buttonColor = mButtonThemeColor ?: ContextCompat.getColor(activity, R.color.ela_primary_emerald)
        cancel.apply {
            text = mButtonCancelText
            setTextColor(buttonColor)
            checkVisible(this, mButtonCancelEnable)
            // The click does not dismiss the dialog; the callback receives it and must dismiss it
            // itself.
            setOnClickListener { onCancelClick(click, dialog, this) }
        }

        ok.apply {
            text = mButtonConfirmText
            setTextColor(buttonColor)
            checkVisible(this, mButtonConfirmEnable)
            setOnClickListener { onConfirmClick(click, dialog, this) }
        }

        mTypeFace?.let { t ->
            title.typeface = t
            textBody.typeface = t
            textSubBody.typeface = t
            cancel.typeface = t
            ok.typeface = t
        }

        dialog.setCancelable(isCancelable)
        // Called when the dialog is cancelled; with isCancelable false this happens only through a
        // cancel() call in code.
        dialog.setOnCancelListener { click(CLICK_OUT_CANCEL, dialog) }

        if (!dialog.isShowing) {
            // Handler() uses the current thread's looper, so build must run on a looper thread
            // such as the main thread.
            Handler().postDelayed({
                showIfActive(activity, dialog)
            }, 100L)
        }
        return dialog
    }

    private fun onConfirmClick(function: (Int, Dialog) -> Unit, dialog: Dialog, view: View) {
        function(CONFIRM_CLICK, dialog)
    }

    private fun onCancelClick(function: (Int, Dialog) -> Unit, dialog: Dialog, view: View) {
        function(CANCEL_CLICK, dialog)
    }

    fun hideCancelButton(): ElaDialogV2 {
        mButtonCancelEnable = false
        return this
    }

    fun setBodyText(text: String): ElaDialogV2 {
        mBodyText = text
        return this
    }

    fun setButtonCancelText(text: String): ElaDialogV2 {
        mButtonCancelText = text
        return this
    }

    fun setButtonConfirmText(text: String): ElaDialogV2 {
        mButtonConfirmText = text
        return this
    }

    fun setButtonThemeColor(@ColorInt color: Int): ElaDialogV2 {
        mButtonThemeColor = color
        return this
    }

    fun setCancelable(cancelable: Boolean): ElaDialogV2 {
        isCancelable = cancelable
        return this
    }

    fun setSubBodyText(text: String): ElaDialogV2 {
        mBodySubText = text
        return this
    }

    fun setTextStyle(fontRs: Int): ElaDialogV2 {
        // If the activity is null, mTypeFace stays null and the views keep their default font;
        // build only applies the font if this is called first.
        mTypeFace = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            appCompatActivity?.resources?.getFont(fontRs)
        } else {
            appCompatActivity?.applicationContext?.let {
                androidx.core.content.res.ResourcesCompat.getFont(it, fontRs)
            }
        }
        return this
    }

    fun setTitle(title: String): ElaDialogV2 {
        mTitle = title
        return this
    }

    private fun checkVisible(button: Button, enable: Boolean) {
        if (enable) button.visibility = View.VISIBLE
    }

    private fun validateTextLayout(textView: TextView, visibility: Int = View.GONE) {
        // Clears any transformation set by the layout, such as all-caps, so the text shows exactly
        // as given.
        textView.transformationMethod = null
        val text = textView.text
        if (text == null || text.isEmpty()) {
            textView.visibility = visibility
        }
    }

    private fun showIfActive(activity: Activity, dialog: Dialog) {
        // Checks the activity again after the delay; if it has finished, the returned dialog is
        // never shown.
        if (!activity.isFinishing && !activity.isDestroyed) dialog.show()
    }
}
