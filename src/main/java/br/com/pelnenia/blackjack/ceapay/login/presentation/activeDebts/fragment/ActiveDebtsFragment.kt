/*
 * Shows an information screen about the user's active debts, with a button that opens a link.
 * initView sets up the action bar, then subscribes to the view model's loading and screen-data
 * streams and requests the data. Screen data arrives as a pair of an optional error message and
 * optional content. A message, or no content at all, shows an error dialog whose action goes back.
 * Content fills in the title with the user name, the body text and the negotiate button.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.openCustomTabWithUrl
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.databinding.FragActiveDebtsBinding
import br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.viewModel.ActiveDebtsViewModel
import br.com.pelnenia.blackjack.ceapay.security.util.LockoutHelper
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class ActiveDebtsFragment : BaseFragment<ActiveDebtsViewModel>() {

    companion object {
        fun newInstance() = ActiveDebtsFragment()
    }

    override val binding: FragActiveDebtsBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        FragActiveDebtsBinding.inflate(
            layoutInflater
        )
    }

    // The user name argument is mandatory
    private val userName: String by lazy {
        // This literal must match ActiveDebtsActivity.KEY_USER_NAME, which the host activity uses
        // to put the name into the arguments.
        val value = arguments?.get("debts_activity_key_user_name")
        if (value !is String) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"debts_activity_key_user_name\" from type " + String::class.java
            )
        }
        value
    }

    /**
     * apply returns the view model, so both observers are attached first and requestScreenData is
     * then called on that same instance.
     */
    private fun initViewModel() = viewModel.apply {
        onLoading.observe(this@ActiveDebtsFragment) { toggleLoading(it) }
        // Null emissions are ignored, so neither a dialog nor content is shown for them.
        screenData.observe(this@ActiveDebtsFragment) { it?.let(::onScreenDataReceived) }
    }.requestScreenData()

    private fun toggleLoading(isLoading: Boolean) = activity?.toggleActivityLoading(isLoading)

    private fun onScreenDataReceived(data: Pair<String?, InformationScreenEntity?>) {
        // An error message takes precedence over content. Pair("msg", entity) shows the dialog,
        // Pair("", entity) shows the content, and Pair(null, null) shows a generic error dialog.
        when {
            !data.first.isNullOrEmpty() -> activity?.showErrorDialog(body = data.first) { activity?.onBackPressed() }
            data.second != null -> data.second?.let { setupScreen(it) }
            else -> activity?.showErrorDialog { activity?.onBackPressed() }
        }
    }

    private fun setupScreen(screenData: InformationScreenEntity) {
        with(binding) {
            clContainer.show()
            // userName is first read here, so a missing argument throws only once content arrives,
            // not when the fragment is created.
            tvTitle.text = getString(R.string.negotiate_debits_name_title, userName)
            tvContent.setupLinkAppearance(getSpannableText(screenData.body))
            btNegotiate.show()
            btNegotiate.onClick {
                // On each tap, the lockout runs before the custom tab is opened with the screen's
                // link.
                LockoutHelper(it.context).lockOut()

                openCustomTabWithUrl(screenData.link)
            }
        }
    }

    /**
     * The action bar is configured before the view model is observed and the data request is made.
     */
    override fun initView() {
        setupActionBar(false)
        initViewModel()
    }
}
