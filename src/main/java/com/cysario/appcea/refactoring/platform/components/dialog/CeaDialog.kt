/*
 * Shows a modal dialog built from a CeaDialogUiModel, with a title, a description, a primary
 * button and an optional secondary button. Each button runs its action and then dismisses the
 * dialog. The layout comes from the DialogFragment constructor, so onCreateView only adds a
 * screen-view tracking call before onViewCreated binds the texts and listeners. onCloseCallback
 * fires on the close button and on cancel (back press or outside touch), but not after a button
 * action.
 */
package com.cysario.appcea.refactoring.platform.components.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.google.android.material.button.MaterialButton
import com.cysario.appcea.R
import com.cysario.appcea.util.Selector
import com.cysario.appcea.util.tracking.TrackingUtils
import org.koin.android.ext.android.getKoinScope

class CeaDialog(
    private val uiModel: CeaDialogUiModel,
    private val onCloseCallback: (() -> Unit)? = null
) : DialogFragment(R.layout.dialog_cea) {

    /**
     * This is resolved from the Koin scope on first use, which happens in onCreateView.
     */
    private val trackingUtils: TrackingUtils by lazy {
        getKoinScope().get()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        onCloseCallback?.invoke()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // A transparent window background means only the inflated layout is drawn, without the
        // default window background.
        dialog.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(), R.color.transparent)))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The screen that gets tracked is whatever Selector.update returns for the model's
        // selector.
        trackingUtils.screenView(
            Selector.update(uiModel.screenSelector)
        )

        return view
    }

    override fun onResume() {
        super.onResume()
        // This runs again on every resume, not only when the dialog is created.
        Selector.update(uiModel.screenSelector)
        dialog?.window?.apply {
            // The dialog takes 90% of the screen width, so a 1080-pixel-wide screen gives a
            // 972-pixel dialog.
            val width = (resources.displayMetrics.widthPixels * 0.9).toInt()
            // Reassigning attributes is what applies the new width to the window.
            attributes = attributes.also { it.width = width }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val title = view.findViewById<TextView>(R.id.tv_dialog_title)
        val description = view.findViewById<TextView>(R.id.tv_dialog_description)
        val closeButton = view.findViewById<AppCompatImageButton>(R.id.bt_dialog_close)
        val primaryButton = view.findViewById<MaterialButton>(R.id.bt_primary)
        val secondaryButton = view.findViewById<MaterialButton>(R.id.bt_secondary)

        title.text = uiModel.title
        description.text = uiModel.description
        primaryButton.text = uiModel.primaryButtonText
        primaryButton.setOnClickListener {
            uiModel.primaryButtonAction?.invoke()
            // The action may be null, and the dialog still dismisses either way.
            dismiss()
        }

        // Without secondaryButtonText, the button keeps its layout visibility and gets no
        // listener, and secondaryButtonAction is ignored.
        uiModel.secondaryButtonText?.let {
            secondaryButton.text = it
            secondaryButton.isVisible = true
            secondaryButton.setOnClickListener {
                uiModel.secondaryButtonAction?.invoke()
                dismiss()
            }
        }

        closeButton.setOnClickListener {
            // Dismissing does not trigger onCancel, so the callback runs only once on this path.
            onCloseCallback?.invoke()
            dismiss()
        }
    }
}
