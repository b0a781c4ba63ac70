/*
 * Shows a confirm/cancel dialog whose title and description come from a Confirmation passed in the
 * fragment arguments. Create it with newInstance so the argument is stored. onCreate reads the
 * argument back with requireArguments and a cast, and both throw if it is missing. As in the
 * rewind dialog, confirmListener runs only on confirm, is cleared on dismiss, and the window is
 * resized in onResume.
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
import com.cysario.appcea.databinding.DialogTinderSwipeConfirmBinding
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Confirmation

import ela.cea.app.common.util.extension.fragment.viewBinding

class SwipeConfirmDialog : DialogFragment(R.layout.dialog_tinder_swipe_confirm) {
    private val binding by viewBinding(DialogTinderSwipeConfirmBinding::bind)

    var confirmListener: Function0<Unit>? = null

    private lateinit var confirmation: Confirmation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, which runs before onViewCreated, so the lateinit field is set before
        // the views are filled. Arguments are kept when the fragment is recreated.
        confirmation = requireArguments().getSerializable(CONFIRMATION_KEY) as Confirmation
    }

    override fun onResume() {
        super.onResume()
        // Throws if there is no dialog or window here. The width is 90% of the display, for
        // example 972 pixels on a 1080-pixel screen.
        dialog?.window!!.apply {
            val size = Point().also { windowManager.defaultDisplay.getSize(it) }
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
        // The title is placed inside HTML, so any markup in it is interpreted. The description is
        // shown as plain text.
        binding.title.text = Html.fromHtml("<b>${confirmation.title}</b>")
        binding.description.text = confirmation.description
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

    companion object {
        private const val CONFIRMATION_KEY = "confirmation"

        /**
         * Stores the confirmation as a Serializable under CONFIRMATION_KEY, which is the key
         * onCreate reads.
         */
        fun newInstance(confirmation: Confirmation) =
            SwipeConfirmDialog().apply {
                val args = Bundle()
                args.putSerializable(CONFIRMATION_KEY, confirmation)
                arguments = args
            }
    }
}
