package com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogCeaPayBottomSheetBinding
import ela.cea.app.common.util.extension.fragment.viewBinding

class CeaPayBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_cea_pay_bottom_sheet) {

    private val binding: DialogCeaPayBottomSheetBinding by viewBinding(
        DialogCeaPayBottomSheetBinding::bind
    )

    /**
     * Set only by newInstance and not kept in the fragment arguments. initView reads it, so the
     * sheet must be built through newInstance.
     */
    private lateinit var attributes: CeaPayBottomSheetModel

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    fun initView() {
        with(binding) {
            tvTitle.text = attributes.title
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            tvBody.text = attributes.body
            btAction.text = attributes.button
            btAction.setOnClickListener { handleButtonClick(this@CeaPayBottomSheetDialog, it) }
            ivClose.setOnClickListener { handleCloseClick(this@CeaPayBottomSheetDialog, it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the theme from getTheme so the dialog uses BottomSheetDialogTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {

        const val TAG = "cea_pay_bottom_sheet_fragment_tag"

        fun newInstance(attributes: CeaPayBottomSheetModel) = CeaPayBottomSheetDialog().apply {
            this.attributes = attributes
        }

        // Runs the button action if one is set, otherwise just dismisses
        private fun handleButtonClick(dialog: CeaPayBottomSheetDialog, view: View) {
            // invoke returns Unit, never null, so dismiss runs only when no action is set. With an
            // action the sheet stays open unless the action closes it.
            dialog.attributes.buttonAction?.invoke()
                ?: dialog.dismiss()
        }

        // Runs the close action if one is set, otherwise just dismisses
        private fun handleCloseClick(dialog: CeaPayBottomSheetDialog, view: View) {
            // Likewise, a closeAction that is set must dismiss the sheet itself.
            dialog.attributes.closeAction?.invoke()
                ?: dialog.dismiss()
        }
    }
}
