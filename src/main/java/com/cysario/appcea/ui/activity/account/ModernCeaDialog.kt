/*
 * Shows a dialog with a transparent window background, filled from the NotificationsDialogUiModel
 * passed to the constructor: a title, an optional description, an optional image and one or two
 * buttons. Once the view exists, applyUiComponents binds the model to the layout, and then
 * onOpenCallback runs. The primary button, the secondary button and the close icon each run their
 * own callback first and then dismiss the dialog.
 */
package com.cysario.appcea.ui.activity.account

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogModernCeaBinding
import com.cysario.appcea.ui.activity.account.model.NotificationsDialogUiModel
import ela.cea.app.common.util.extension.fragment.viewBinding

/**
 * The model arrives through the constructor, so a dialog the system recreates needs a
 * FragmentFactory that supplies it.
 */
class ModernCeaDialog(private val uiModel: NotificationsDialogUiModel) :
    DialogFragment(R.layout.dialog_modern_cea) {

    companion object {
        const val TAG = "NOTIFICATIONS_SETTINGS_DIALOG"
    }

    private val binding by viewBinding(DialogModernCeaBinding::bind)

    private fun applyUiComponents() {
        binding.tvDialogTitle.text = uiModel.title
        uiModel.description?.let { binding.tvDialogDescription.text = it }
        // With no image resource id, the ImageView is hidden instead of showing an empty image.
        if (uiModel.image != null) {
            binding.imvDialog.setImageResource(uiModel.image!!)
        } else {
            binding.imvDialog.visibility = View.GONE
        }
        binding.btPrimary.text = uiModel.primaryButtonText
        binding.btPrimary.setOnClickListener {
            uiModel.primaryButtonAction.invoke()
            dismiss()
        }
        // The secondary button shows only when it has text; its action may still be null, and a
        // tap then just dismisses the dialog.
        if (uiModel.secondaryButtonText != null) {
            binding.btSecondary.text = uiModel.secondaryButtonText
            binding.btSecondary.setOnClickListener {
                uiModel.secondaryButtonAction?.invoke()
                dismiss()
            }
        } else {
            binding.btSecondary.visibility = View.GONE
        }
        // Only this close icon runs onCloseCallback; dismissing the dialog by touching outside it
        // does not.
        binding.btDialogClose.setOnClickListener {
            uiModel.onCloseCallback?.invoke()
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyUiComponents()
        // This runs after the views are filled and again each time the view is created, such as
        // after recreation.
        uiModel.onOpenCallback?.invoke()
    }
}
