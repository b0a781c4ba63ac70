/*
 * Shows a dialog with a promoter's code, photo and benefit texts. The promoter comes from the
 * fragment arguments or, failing that, from the session. newInstance packs the promoter and two
 * visibility flags into a Bundle. onViewCreated reads them through initData, which dismisses the
 * dialog when no promoter is found and otherwise fills the views and wires each button to a
 * KnowMoreDialogAction method. Those methods copy the code, start a conversation, open the
 * showcase or switch to the without-promoter dialog, and the copy, conversation, store and
 * without-promoter paths can log a click event through the injected Analytics.
 */
package com.cysario.appcea.ui.fragment.minhacea

import android.content.pm.PackageManager
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.ScreenName
import br.com.pelnenia.appb2c.analytics.event.EventTracking
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutKnowMoreMinhaCeaBinding
import com.cysario.appcea.domian.model.minhacea.MinhaCeAPromoterModel
import com.cysario.appcea.refactoring.feature.card.domain.getDrawable
import com.cysario.appcea.refactoring.feature.showcase.enums.DataOrigin
import com.cysario.appcea.refactoring.feature.showcase.enums.ShowcaseConfig
import com.cysario.appcea.refactoring.feature.showcase.list.ShowcaseActivityNew
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.extensions.updateLayoutParams
import ela.cea.app.common.util.CustomTypefaceSpan
import ela.cea.app.common.util.extension.clipboard
import ela.cea.app.common.util.extension.orFalse
import ela.cea.app.common.util.extension.toVisibility
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.sdk.components.R.font.greycliffcf_700_bold
import org.koin.android.ext.android.inject

class KnowMoreDialogFragment : DialogFragment(R.layout.layout_know_more_minha_cea), KnowMoreDialogAction {

    companion object {
        const val TAG = "SaberMaisDialog"
        private const val PROMOTER_DATA = "promoter_data"
        private const val SHOW_MY_STORE = "showMyStore"
        private const val SHOW_WITHOUT_PROMOTER = "showWithoutPromoter"

        @JvmStatic
        fun newInstance(
            promoterData: MinhaCeAPromoterModel,
            showMyStore: Boolean = true,
            showWithoutPromoter: Boolean = true
        ) = KnowMoreDialogFragment().apply {
            // Arguments are stored in a Bundle so they are restored when the fragment is
            // recreated. Both flags default to true, so the store button and the without-promoter
            // link show unless a caller turns them off.
            arguments = Bundle().apply {
                putSerializable(PROMOTER_DATA, promoterData)
                putBoolean(SHOW_MY_STORE, showMyStore)
                putBoolean(SHOW_WITHOUT_PROMOTER, showWithoutPromoter)
            }
        }
    }

    private val binding: LayoutKnowMoreMinhaCeaBinding by viewBinding(LayoutKnowMoreMinhaCeaBinding::bind)

    private val session: SessionManager by inject()

    private val analytics by inject<Analytics>()

    private var promoterData: MinhaCeAPromoterModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // initData must run before loadPromoterPhoto because it sets promoterData. If initData
        // dismissed the dialog, the photo step still runs and falls back to the default avatar.
        initData()
        with(binding) {
            ivClose.setOnClickListener { onClose() }
        }
        loadPromoterPhoto()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the full screen width is reapplied each time the dialog comes
        // back, while the height wraps the content.
        dialog?.window?.updateLayoutParams {
            width = ScreenHelper.screenWidth()
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
    }

    private fun initData() {
        // The argument wins over the session copy; a missing argument, or one of another type,
        // falls through to session.promoterData.
        promoterData = arguments?.getSerializable(PROMOTER_DATA) as? MinhaCeAPromoterModel
            ?: session.promoterData
        if (promoterData == null) {
            // The return keeps initViews from running when there is no promoter to show.
            dismiss()
            return
        }
        initViews()
    }

    private fun initViews() {
        with(binding) {
            promoterData?.let {
                // The code is uppercased only for the sentence built from the string resource;
                // tvPromoter shows it as stored.
                val code = it.promoter.code.uppercase()
                val totalText = getString(R.string.minhacea_know_more_promoter_text, code)
                tvPromoter.text = it.promoter.code
                // An empty code hides the copy icon, so onCopy cannot be reached through it.
                ivCopy.visibility = if (it.promoter.code.isNotEmpty()) View.VISIBLE else View.GONE
                ivCopy.setOnClickListener { onCopy() }
                btConversation.setOnClickListener { onStartConversation() }
                btStore.setOnClickListener { onMyStore() }
                tvWithoutPromoter.setOnClickListener { onWithoutPromoter() }

                iBuyAndHave.layoutOutlet.textView.text =
                    HtmlCompat.fromHtml(getString(R.string.minhacea_discount_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
                iBuyAndHave.layoutOutlet.imageView.setImageResource(R.drawable.ic_outlet)
                iBuyAndHave.layoutCuradoria.textView.text =
                    HtmlCompat.fromHtml(getString(R.string.minhacea_garment_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
                iBuyAndHave.layoutCuradoria.imageView.setImageResource(R.drawable.ic_curadoria_moda)
                iBuyAndHave.layoutNewsShirt.textView.text =
                    HtmlCompat.fromHtml(getString(R.string.minhacea_access_text), HtmlCompat.FROM_HTML_MODE_LEGACY)
                iBuyAndHave.layoutNewsShirt.imageView.setImageResource(R.drawable.ic_news_shirt_fem)
                val spannableString = SpannableStringBuilder(totalText)
                // Finds where the uppercased code sits inside the formatted text. For example,
                // code "ab12" becomes "AB12"; if the text were "Use AB12 now", startPosition is 4
                // and the bold span covers offsets 4 to 8.
                val startPosition = totalText.indexOf(code)

                // requireNotNull throws if the font cannot be loaded, rather than building a span
                // with no typeface.
                val greycliff700Typeface = requireNotNull(
                    ResourcesCompat.getFont(requireContext(), greycliffcf_700_bold)
                )

                spannableString.setSpan(
                    CustomTypefaceSpan(greycliff700Typeface),
                    startPosition,
                    startPosition + code.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                tvPromoterText.text = spannableString
                // orFalse turns a missing arguments Bundle into false, which hides the button;
                // when arguments are present, the stored flag decides.
                binding.btStore.visibility = arguments?.getBoolean(SHOW_MY_STORE).orFalse().toVisibility()
                // The divider follows the same flag as the without-promoter link, so it shows and
                // hides together with it.
                vDiv.visibility = arguments?.getBoolean(SHOW_WITHOUT_PROMOTER).orFalse().toVisibility()
                tvWithoutPromoter.visibility = arguments?.getBoolean(SHOW_WITHOUT_PROMOTER).orFalse().toVisibility()
            }
        }
    }

    private fun loadPromoterPhoto() {
        // With no photo, or no promoter at all, the elvis branch shows the bundled avatar instead.
        promoterData?.promoter?.photo?.let {
            binding.ivAvatar.setUrlImage(it)
        } ?: binding.ivAvatar.setElaSrc(getDrawable(R.drawable.ic_promoter_avatar))
    }

    private fun showInvalidContact() {
        val text = getString(R.string.minhacea_without_contact_promoter)
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    private fun showMyStore() {
        analytics.trackEvent(
            EventTracking(
                screenName = ScreenName.mostRecentScreen,
                eventCategory = "compra-consultoria",
                eventAction = "clicou",
                eventLabel = "minha-loja"
            )
        )
        // Opens the showcase with an empty string and the MINHACEA_SHOWCASE origin, which is the
        // same origin onMyStore checks for.
        startActivity(ShowcaseActivityNew.newInstance(requireContext(), "", DataOrigin.MINHACEA_SHOWCASE))
    }

    override fun onClose() {
        dialog?.dismiss()
    }

    override fun onCopy() {
        // Returns quietly when the fragment is detached, so no toast is shown and no event is
        // logged.
        val context = context ?: return
        val successMessage = context.getString(R.string.minhacea_copy_consult_code_text)
        // The toast and the event still follow when promoterData or its code is null and nothing
        // was copied.
        promoterData?.promoter?.code?.clipboard(context)
        Toast.makeText(context, successMessage, Toast.LENGTH_SHORT).show()
        analytics.trackEvent(
            EventTracking(
                screenName = ScreenName.mostRecentScreen,
                eventCategory = "compra-consultoria",
                eventAction = "clicou",
                eventLabel = "copiar-codigo",
            )
        )
    }

    override fun onMyStore() {
        // The showcase config is read only when the host activity is a ShowcaseActivityNew; any
        // other host yields null.
        val config = (activity as? ShowcaseActivityNew)?.intent?.getParcelableExtra<ShowcaseConfig?>(
            "extra_showcase_config"
        )
        // Opens the showcase unless the host already carries a MINHACEA_SHOWCASE config, which
        // avoids opening a second copy on top of it. In every case the dialog then closes.
        when {
            config == null -> showMyStore()
            config.dataOrigin != DataOrigin.MINHACEA_SHOWCASE -> showMyStore()
        }
        dismiss()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted permission request delivers empty result arrays
        if (requestCode == 1 && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            onStartConversation()
        }
    }

    override fun onStartConversation() {
        // promoterData may be null here. The lambda is handed to PromoterContactUtils to show the
        // no-contact toast, and the event below is logged once the call returns.
        PromoterContactUtils().startConversation(
            requireContext(),
            promoterData
        ) { showInvalidContact() }
        analytics.trackEvent(
            EventTracking(
                screenName = ScreenName.mostRecentScreen,
                eventCategory = "compra-consultoria",
                eventAction = "clicou",
                eventLabel = "iniciar-conversa",
            )
        )
    }

    override fun onWithoutPromoter() {
        // Closes this dialog before showing WithoutPromoterDialogFragment under its own tag.
        onClose()
        WithoutPromoterDialogFragment().show(parentFragmentManager, "SemConsultorDialog")
        analytics.trackEvent(
            EventTracking(
                screenName = ScreenName.mostRecentScreen,
                eventCategory = "compra-consultoria",
                eventAction = "clicou",
                eventLabel = "navegar-sem-consultor",
            )
        )
    }
}
