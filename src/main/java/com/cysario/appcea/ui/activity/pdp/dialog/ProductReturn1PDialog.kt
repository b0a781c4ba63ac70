/*
 * Shows a rounded-corner dialog about returns, built from the dialog_product_return_1p layout and
 * read through view binding. Once the view exists, setupView fills three descriptions from string
 * resources, makes the help-center phrase in the fifth description a tinted link, and wires the
 * close button. Tapping that link closes the dialog and opens WebViewActivity on the attendance
 * URL.
 */
package com.cysario.appcea.ui.activity.pdp.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogProductReturn1pBinding
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.WebViewUtils
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

class ProductReturn1PDialog : DialogFragment(R.layout.dialog_product_return_1p) {

    private val binding by viewBinding(DialogProductReturn1pBinding::bind)

    companion object {
        // Class simple name, typed String? because simpleName is nullable.
        val TAG = ProductReturn1PDialog::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Overriding getTheme makes the dialog use RoundedCornersDialog instead of the default dialog
     * theme.
     */
    override fun getTheme(): Int = R.style.RoundedCornersDialog

    private fun navigateToWebView() {
        // The intent is built before dismissing, so requireContext and getString run while the
        // fragment is still attached.
        val intent = WebViewActivity.newIntent(
            context = requireContext(),
            url = WebViewUtils.getAttendanceUrl(),
            title = getString(R.string.attendance)
        )
        dialog?.dismiss()
        startActivity(intent)
    }

    private fun setTextDescription5() {
        // Configures the help_center string as the pattern, card_link as its colour and
        // navigateToWebView as the click action.
        val configs = TextViewSpannableConfigs(
            pattern = getString(R.string.help_center),
            color = R.color.card_link,
            action = {
                navigateToWebView()
            }
        )
        binding.textDescription5.setSpannableConfiguration(listOf(configs))
    }

    private fun setupView() {
        // Each description string goes through convertToHTML before it is assigned to its view.
        binding.textDescription1.text = getString(R.string.easy_exchange_dialog_text_1).convertToHTML()
        binding.textDescription2.text = getString(R.string.easy_exchange_dialog_text_2).convertToHTML()
        binding.textDescription3.text = getString(R.string.easy_exchange_dialog_text_3).convertToHTML()
        setTextDescription5()
        // Closing only dismisses; this button starts no navigation.
        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
