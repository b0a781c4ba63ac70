/*
 * Shows a fixed dialog asking whether to go back to the previous look, and states this can be done
 * only once. The caller sets confirmListener before showing it, and the listener runs only on
 * confirm. onResume sizes the window, and onDismiss clears the listener so it cannot fire later or
 * keep the caller referenced.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.dialog

import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogTinderRewindConfirmBinding

import ela.cea.app.common.util.extension.fragment.viewBinding

class RewindConfirmDialog : DialogFragment(R.layout.dialog_tinder_rewind_confirm) {
    private val binding by viewBinding(DialogTinderRewindConfirmBinding::bind)
    var confirmListener: Function0<Unit>? = null

    override fun onResume() {
        super.onResume()
        // Throws if the fragment has no dialog or window at this point.
        dialog?.window!!.apply {
            val size = Point().also { windowManager.defaultDisplay.getSize(it) }
            // The window is 90% of the display width, so a 1080-pixel screen gives 972. Height
            // wraps the content.
            val width = (size.x * 0.9).toInt()
            setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        confirmListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Html.fromHtml turns the b tags into bold spans.
        binding.title.text = Html.fromHtml("<b>mudou de ideia?</b>")
        binding.description.text =
            Html.fromHtml("você pode voltar ao look anterior e alterar sua opinião apenas <b>uma</b> vez.")
        binding.cancel.text = Html.fromHtml("<b>cancelar</b>")
        binding.confirm.text = Html.fromHtml("<b>confirmar</b>")
        binding.cancel.setOnClickListener { onCancelClicked() }
        binding.confirm.setOnClickListener { onConfirmClicked() }
    }

    private fun onCancelClicked() {
        dismiss()
    }

    private fun onConfirmClicked() {
        // Before dismiss(): dismissing runs onDismiss at once, which clears the listener.
        confirmListener?.invoke()
        dismiss()
    }
}
