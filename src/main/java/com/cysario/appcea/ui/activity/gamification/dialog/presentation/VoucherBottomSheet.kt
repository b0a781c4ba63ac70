/*
 * Shows a bottom-sheet dialog with an optional title, optional content and two buttons, configured
 * only through the fragment's arguments Bundle. The nested Builder fills that Bundle and sets the
 * listener, and onViewCreated reads it back under the companion keys. Missing text hides the
 * matching view, and missing button labels fall back to the cancel and ok strings. Clicks and
 * cancellation are forwarded to the listener with the sheet itself. The listener is a plain field
 * and is not in the arguments, so a fragment recreated by the framework starts with it null and
 * the null-checked calls then do nothing.
 */
package com.cysario.appcea.ui.activity.gamification.dialog.presentation

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.VoucherBottomSheetBinding

import ela.cea.app.common.util.extension.fragment.viewBinding

class VoucherBottomSheet : BottomSheetDialogFragment(R.layout.voucher_bottom_sheet) {

    private val binding by viewBinding(VoucherBottomSheetBinding::bind)

    var listener: VoucherBottomSheetListener? = null

    override fun getTheme() = R.style.AppBottomSheetDialogTheme

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        // Reported only from onCancel, so a dismiss() call made in code never reaches this
        // listener method.
        listener?.onCancelOrDismiss(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A key that was never put yields null and hides the view, for example a sheet built
        // without title().
        val title = requireArguments().getString(KEY_TITLE, null)
        title?.let { binding.dialogTitle.text = title } ?: binding.dialogTitle.setVisibility(View.GONE)

        val content = requireArguments().getString(KEY_CONTENT, null)
        content?.let { binding.dialogContent.text = content } ?: binding.dialogContent.setVisibility(View.GONE)

        binding.dialogButtonLeft.apply {
            // The default applies only when the key is absent: left("Later") shows "Later", and no
            // left() call shows R.string.cancel.
            text = requireArguments().getString(KEY_LEFT, requireContext().getString(R.string.cancel))
            setOnClickListener {
                listener?.onLeftButtonClicked(this@VoucherBottomSheet)
            }
        }

        binding.dialogButtonRight.apply {
            text = requireArguments().getString(KEY_RIGHT, requireContext().getString(R.string.ok))
            setOnClickListener {
                listener?.onRightButtonClicked(this@VoucherBottomSheet)
            }
        }
    }

    interface VoucherBottomSheetListener {
        fun onLeftButtonClicked(bottomSheet: BottomSheetDialogFragment)
        fun onRightButtonClicked(bottomSheet: BottomSheetDialogFragment)
        fun onCancelOrDismiss(bottomSheet: BottomSheetDialogFragment)
    }

    /**
     * Each setter writes into one Bundle and returns the builder for chaining; build() hands that
     * same Bundle instance to the new fragment.
     */
    class Builder {
        private var listener: VoucherBottomSheetListener? = null
        private var args: Bundle = Bundle()

        fun listener(listener: VoucherBottomSheetListener) = apply {
            this.listener = listener
        }

        fun title(title: String) = apply {
            this.args.putString(KEY_TITLE, title)
        }

        fun content(content: String) = apply {
            this.args.putString(KEY_CONTENT, content)
        }

        fun left(left: String) = apply {
            this.args.putString(KEY_LEFT, left)
        }

        fun right(right: String) = apply {
            this.args.putString(KEY_RIGHT, right)
        }

        fun build() = VoucherBottomSheet().apply {
            this.arguments = args
            this.listener = this@Builder.listener
        }
    }

    /**
     * Shared by Builder and onViewCreated, so a key changed in one place must match the other.
     */
    companion object {
        const val KEY_TITLE = "title"
        const val KEY_CONTENT = "content"
        const val KEY_LEFT = "left"
        const val KEY_RIGHT = "right"
    }
}
