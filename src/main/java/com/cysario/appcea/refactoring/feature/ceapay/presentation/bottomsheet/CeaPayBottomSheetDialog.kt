/*
 * Shows a CEA Pay bottom sheet with a title, body and action button, created through newInstance
 * from a CeaPayBottomSheetModel. newInstance stores the texts in the fragment arguments and keeps
 * the two callbacks in plain fields. attributes rebuilds the model from both when first read, in
 * onViewCreated. Tapping the button or the close icon runs the matching callback, or dismisses the
 * sheet when that callback is null.
 */
package com.cysario.appcea.refactoring.feature.ceapay.presentation.bottomsheet

import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogCeaPayBottomSheetBinding
import ela.cea.app.common.util.extension.fragment.viewBinding

class CeaPayBottomSheetDialog : BottomSheetDialogFragment(R.layout.dialog_cea_pay_bottom_sheet) {

    private val binding: DialogCeaPayBottomSheetBinding by viewBinding(
        DialogCeaPayBottomSheetBinding::bind
    )

    private var closeAction: (() -> Unit)? = null
    private var buttonAction: (() -> Unit)? = null

    /**
     * The texts are kept in the arguments by newInstance, so a sheet the system recreates keeps
     * them. The actions are set by newInstance alone; a recreated sheet's buttons just dismiss it.
     */
    private val attributes by lazy {
        with(requireArguments()) {
            CeaPayBottomSheetModel(
                getString(TITLE).orEmpty(), getString(BODY).orEmpty(), getString(BUTTON).orEmpty(),
                closeAction, buttonAction
            )
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    fun initView() {
        with(binding) {
            tvTitle.text = attributes.title
            tvTitle.typeface = Typeface.DEFAULT_BOLD
            tvBody.text = attributes.body
            btAction.text = attributes.button
            // this@CeaPayBottomSheetDialog is needed because plain this inside with(binding) is
            // the binding.
            btAction.setOnClickListener { handleButtonClick(this@CeaPayBottomSheetDialog, it) }
            ivClose.setOnClickListener { handleCloseClick(this@CeaPayBottomSheetDialog, it) }
        }
    }

    /**
     * Passing theme hands the dialog the style returned by getTheme.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {

        const val TAG = "cea_pay_bottom_sheet_fragment_tag"
        private const val TITLE = "title"
        private const val BODY = "body"
        private const val BUTTON = "button"

        /**
         * The callbacks are set after construction and before attributes is first read, since that
         * read happens only once the view is created.
         */
        fun newInstance(attributes: CeaPayBottomSheetModel) = CeaPayBottomSheetDialog().apply {
            arguments = bundleOf(
                TITLE to attributes.title, BODY to attributes.body, BUTTON to attributes.button
            )
            closeAction = attributes.closeAction
            buttonAction = attributes.buttonAction
        }

        // Runs the button action if one is set, otherwise just dismisses
        private fun handleButtonClick(dialog: CeaPayBottomSheetDialog, view: View) {
            // invoke returns Unit, never null, so the elvis dismiss runs only when the action
            // itself is null. A set action must close the sheet itself if needed.
            dialog.attributes.buttonAction?.invoke()
                ?: dialog.dismiss()
        }

        // Runs the close action if one is set, otherwise just dismisses
        private fun handleCloseClick(dialog: CeaPayBottomSheetDialog, view: View) {
            dialog.attributes.closeAction?.invoke()
                ?: dialog.dismiss()
        }
    }
}
