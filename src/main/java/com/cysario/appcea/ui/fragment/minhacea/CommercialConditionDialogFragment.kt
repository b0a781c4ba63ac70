/*
 * Shows a dialog holding the business-condition text from the stored promoter data, with a close
 * icon. Once the view is created, the close icon is wired to onClose, which dismisses the dialog,
 * and the text is filled in from the session. Each time the fragment resumes, the dialog window is
 * resized to full screen width, and its height wraps the content.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentCommercialConditionDialogBinding
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.updateLayoutParams
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommercialConditionDialogFragment :
    DialogFragment(R.layout.fragment_commercial_condition_dialog),
    KoinComponent,
    MinhaCeaDialogAction {

    private val binding: FragmentCommercialConditionDialogBinding
            by viewBinding(FragmentCommercialConditionDialogBinding::bind)

    private val sessionManager: SessionManager by inject()

    companion object {

        const val TAG = "CommercialConditionDialog"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
    }

    private fun setupView() {
        binding.ivClose.setOnClickListener {
            onClose()
        }

        // If the session has no promoter data or no discount, the safe-call chain gives null, and
        // the text is set from that.
        binding.tvInfo.text = sessionManager.promoterData?.discount?.businessCondition
    }

    override fun onClose() {
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // This resize runs on every resume, so the width is set again whenever the fragment comes
        // back. It does nothing while no window exists.
        dialog?.window?.apply {
            updateLayoutParams {
                width = ScreenHelper.screenWidth()
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
