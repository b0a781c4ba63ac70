/*
 * Builds the lock or redirection screen for one RedirectFlow. newInstance packs the flow and user
 * name into arguments, the lazy properties unpack them, and initView fills the binding.
 * RedirectionBlockSetupHelper maps the flow to disclaimer visibility and the body, disclaimer and
 * link string resources. The screen also holds a button back to the home activity and two phone
 * help items.
 */
package br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.fragment

import android.os.Bundle

import androidx.core.view.isVisible

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.callPhone
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentRedirectionBlockBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ClickableMode
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.MultiSpanAuxiliary
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setClickableSpan
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance

import kotlin.LazyThreadSafetyMode

class RedirectionBlockFragment: BaseFragment<BaseViewModel>() {

    /**
     * Inflated on first access without locking, from this fragment's layoutInflater.
     */
    override val binding: FragmentRedirectionBlockBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentRedirectionBlockBinding.inflate(layoutInflater)
    }

    /**
     * Throws if the argument is missing or not a String. An empty name still passes the check, and
     * the activity sends one when no name is stored.
     */
    private val userName: String by lazy {
        arguments?.get(ARG_REDIRECT_FLOW_USER_NAME) as? String
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_REDIRECT_FLOW_USER_NAME\" from type ${String::class.java}"
            )
    }
    /**
     * Stored with putSerializable in newInstance, so it is read back untyped and cast. A missing
     * or wrong value throws on first use.
     */
    private val flow: RedirectFlow by lazy {
        arguments?.get(ARG_REDIRECT_FLOW_ENUM) as? RedirectFlow
            ?: throw IllegalArgumentException(
                "Couldn't find extra with key \"$ARG_REDIRECT_FLOW_ENUM\" from type ${RedirectFlow::class.java}"
            )
    }

    /**
     * Wraps the flow once, so every helper lookup below uses the same flow.
     */
    private val helper by lazy {
        RedirectionBlockSetupHelper(flow)
    }

    override fun initView() {
        setupActionBar(false)
        setupScreen()
    }

    private fun setupScreen() {
        binding.apply {
            tvName.text = getString(R.string.name_prefix_for_lock_screen, userName)
            tvDisclaimer.apply {
                // Visibility and text both come from the flow. For any flow other than BLOCKED_SAC
                // or BLOCKED_DAY the view is hidden and its text is set to null.
                isVisible = helper.shouldShowDisclaimer
                text = helper.getTextForDisclaimer?.let { getString(it) }
            }
            btSend.apply {
                // Only BLOCKED_SAC hides the button. Every other flow shows it, and a tap starts
                // the home activity by its class name.
                isVisible = flow !in listOf(RedirectFlow.BLOCKED_SAC)
                onClick {
                    startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
                }
            }
            // Body text gets one clickable, coloured span over the link string, and tapping it
            // opens a custom tab. For example, BLOCKED_DAY gives body_blocked_for_24h with
            // link_sac_simple, while SAC gives body_regular_sac with link_flow_sac.
            tvSubtitle.setupLinkAppearance(
                getText(helper.getTextForBody).setClickableSpan(
                    MultiSpanAuxiliary(
                        clickableText = getString(helper.getTextForLink),
                        textColor = requireContext().getColorCompat(R.color.primary_100),
                        onClick = {
                            openCustomTabWithUrl("https://support.example/contact")
                        }
                    )
                )
            )
            // The title is the clickable part, and a tap passes target to callPhone. The safe call
            // on activity skips dialling when the fragment is detached.
            hiCapitals.setup(
                HelpItemTextHelperEntity(
                    title = "3000-0000",
                    value = getString(R.string.capitals_string_for_lock_screen),
                    clickableText = "3000-0000",
                    target = "3000-0000",
                    clickableMode = ClickableMode.TITLE,
                    listener = { activity?.callPhone(it) }
                )
            )
            hiOtherRegions.setup(
                HelpItemTextHelperEntity(
                    title = "0800-000-0000",
                    value = getString(R.string.other_regions_string_for_lock_screen),
                    clickableText = "0800-000-0000",
                    target = "0800-000-0000",
                    clickableMode = ClickableMode.TITLE,
                    listener = { activity?.callPhone(it) }
                )
            )
        }
    }

    companion object {
        private const val ARG_REDIRECT_FLOW_ENUM = "arg_redirect_flow_enum"
        private const val ARG_REDIRECT_FLOW_USER_NAME = "arg_redirect_flow_user_name"

        /**
         * Sole place where both required arguments are set. Creating the fragment any other way
         * makes the lazy reads throw.
         */
        fun newInstance(
            redirectFlow: RedirectFlow,
            userName: String
        ): RedirectionBlockFragment {
            return RedirectionBlockFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_REDIRECT_FLOW_ENUM, redirectFlow)
                    putString(ARG_REDIRECT_FLOW_USER_NAME, userName)
                }
            }
        }
    }

    data class RedirectionBlockSetupHelper(private val flow: RedirectFlow) {

        /**
         * True for exactly the flows where getTextForDisclaimer is non-null, so a visible
         * disclaimer always has text.
         */
        val shouldShowDisclaimer: Boolean
            get() = when(flow) {
                RedirectFlow.BLOCKED_SAC -> true
                RedirectFlow.BLOCKED_DAY -> true
                else -> false
            }

        val getTextForDisclaimer: Int?
            get() = when(flow) {
                RedirectFlow.BLOCKED_SAC -> R.string.disclaimer_your_account_is_blocked
                RedirectFlow.BLOCKED_DAY -> R.string.disclaimer_your_account_is_blocked_for_a_day
                else -> null
            }

        /**
         * Each of BLOCKED_SAC, BLOCKED_DAY and SAC has its own body, and any other flow yields
         * Int.ZERO.
         */
        val getTextForBody: Int
            get() = when (flow) {
                RedirectFlow.BLOCKED_SAC -> R.string.body_sac_blocked
                RedirectFlow.BLOCKED_DAY -> R.string.body_blocked_for_24h
                RedirectFlow.SAC -> R.string.body_regular_sac
                else -> Int.ZERO
            }

        /**
         * BLOCKED_SAC and SAC share the SAC link text. BLOCKED_DAY and any other flow fall back to
         * link_sac_simple.
         */
        val getTextForLink: Int
            get() = when (flow) {
                RedirectFlow.BLOCKED_SAC -> R.string.link_flow_sac
                RedirectFlow.SAC -> R.string.link_flow_sac
                else -> R.string.link_sac_simple
            }
    }
}
