/*
 * Shows a rounded-corner dialog about returns, using the dialog_product_return_3p layout with view
 * binding. setupView puts one description from a string resource into textDescription1, then
 * applies a help-center link configuration to that same view. Tapping the link closes the dialog
 * and opens WebViewActivity with the attendance URL, while the close button only dismisses.
 */
package com.cysario.appcea.ui.activity.pdp.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.DialogProductReturn3pBinding
import com.cysario.appcea.ui.activity.WebViewActivity
import com.cysario.appcea.ui.activity.WebViewUtils
import ela.cea.app.common.util.extension.convertToHTML
import ela.cea.app.common.util.extension.setSpannableConfiguration
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs

class ProductReturn3PDialog : DialogFragment(R.layout.dialog_product_return_3p) {

    private val binding by viewBinding(DialogProductReturn3pBinding::bind)

    companion object {
        // Nullable String from simpleName for this dialog class.
        val TAG = ProductReturn3PDialog::class.simpleName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    private fun navigateToWebView() {
        // Built before dismiss, so requireContext and getString are called while the fragment is
        // still attached.
        val intent = WebViewActivity.newIntent(
            context = requireContext(),
            url = WebViewUtils.getAttendanceUrl(),
            title = getString(R.string.attendance)
        )
        dialog?.dismiss()
        startActivity(intent)
    }

    private fun setupView() {
        binding.textDescription1.text =
            getString(R.string.pdp_return_3p_dialog_description).convertToHTML()

        // This is configured on the same textDescription1 view right after its text is assigned,
        // rather than on a separate view.
        val configs = TextViewSpannableConfigs(
            pattern = getString(R.string.help_center),
            color = R.color.card_link,
            action = {
                navigateToWebView()
            }
        )
        binding.textDescription1.setSpannableConfiguration(listOf(configs))

        binding.buttonClose.setOnClickListener {
            dialog?.dismiss()
        }
    }
}
