/*
 * Shows a dialog whose HTML text comes from a string resource formatted with an uppercased
 * promoter code. It can also offer a link to continue without a promoter. newInstance packs the
 * resource id, the link flag and the code into the arguments. onViewCreated reads them back
 * through setupView, and onResume stretches the window to the screen width.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentKnowValueDialogBinding
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.updateLayoutParams
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.orFalse
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class KnowValueDialogFragment : DialogFragment(R.layout.fragment_know_value_dialog), MinhaCeaDialogAction,
    KoinComponent {

    companion object {
        /**
         * The three constants after TAG are the argument keys that newInstance writes and
         * setupView reads.
         */
        const val TAG = "KnowValueDialog"
        const val TEXT_RESOURCE_ID = "TextResId"
        const val SHOW_WITHOUT_PROMOTER = "ShowWithoutPromoter"
        const val PROMOTER_CODE = "PromoterCode"

        @JvmStatic
        fun newInstance(
            textResourceId: Int,
            showWithoutPromoter: Boolean,
            promoterCode: String?
        ): KnowValueDialogFragment {
            return KnowValueDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(TEXT_RESOURCE_ID, textResourceId)
                    putBoolean(SHOW_WITHOUT_PROMOTER, showWithoutPromoter)
                    // A null code is replaced when the instance is created, using the new
                    // instance's injected session manager.
                    putString(PROMOTER_CODE, promoterCode ?: sessionManager.promoter)
                }
            }
        }
    }

    private val sessionManager by inject<SessionManager>()
    private val analytics by inject<Analytics>()

    private val binding by viewBinding(FragmentKnowValueDialogBinding::bind)

    private fun setupListeners() {
        binding.ivClose.setOnClickListener { onClose() }
        binding.tvWithoutPromoter.setOnClickListener {
            // Dismisses this dialog before showing the no-promoter dialog on the same parent
            // manager, then records the click.
            onClose()
            WithoutPromoterDialogFragment().show(
                parentFragmentManager,
                "SemConsultorDialog"
            )

            analytics.trackEvent(
                EventTracking(
                    ScreenName.mostRecentScreen,
                    "compra-consultoria",
                    "clicou",
                    "navegar-sem-consultor"
                )
            )
        }
    }

    private fun setupView() {
        setupListeners()

        // Falls back to the session's promoter when no code was passed in the arguments
        val promoterCode = arguments?.getString(PROMOTER_CODE) ?: sessionManager.promoter

        binding.tvInfo.text = HtmlCompat.fromHtml(
            getString(
                arguments?.getInt(TEXT_RESOURCE_ID) ?: R.string.minhacea_know_value,
                promoterCode.uppercase(Locale.ROOT)
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )

        // The divider and the link share one flag, and both stay hidden when the arguments or the
        // flag are absent.
        binding.vDiv.isVisible = arguments?.getBoolean(SHOW_WITHOUT_PROMOTER).orFalse()
        binding.tvWithoutPromoter.isVisible = arguments?.getBoolean(SHOW_WITHOUT_PROMOTER).orFalse()
    }

    override fun onClose() {
        // Does nothing when no dialog exists yet.
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the window keeps the full screen width while its height follows
        // the content.
        dialog?.window?.updateLayoutParams {
            width = ScreenHelper.screenWidth()
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupView()
    }
}
