/*
 * Shows the account deletion information screen inside a BaseContainerActivity. initView turns on
 * the action bar, subscribes to the view model's loading flag and screen data, and then asks for
 * the data. Screen data arrives as a pair of an error message and an InformationScreenEntity. An
 * error message takes precedence; otherwise a present entity fills the title, body and three
 * contact rows, and a missing one shows an error dialog that navigates back. Loading changes are
 * passed on to the host activity's generic loader.
 */
package br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.info.data.entity.InformationScreenEntity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.callPhone
import br.com.pelnenia.blackjack.ceapay.core.extensions.sendEmailTo
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.AccountDeletionFragmentBinding
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.viewmodel.AccountDeletionViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.ClickableMode
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.HelpItemTextHelperEntity
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupLinkAppearance
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import kotlinx.coroutines.Job
import kotlin.LazyThreadSafetyMode

class AccountDeletionFragment() : BaseFragment<AccountDeletionViewModel>() {
    /**
     * Inflated once on first access with no locking, so it should be touched only from the main
     * thread.
     */
    override val binding: AccountDeletionFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        AccountDeletionFragmentBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(): AccountDeletionFragment {
            return AccountDeletionFragment()
        }
    }

    override fun initView() {
        setupActionBar(true)
        callViewModel()

    }

    /**
     * Returns whatever requestScreenData returns; initView ignores that Job.
     */
    private fun callViewModel(): Job =
        viewModel.let { viewModel ->
            viewModel.onLoading.observe(this, ::onLoadingStateChanged)
            // Null emissions are skipped, so onDataReceived only ever receives a real pair.
            viewModel.screenData.observe(this) { it?.let(::onDataReceived) }
            viewModel.requestScreenData()
        }

    /**
     * Examples: ("Timeout", anything) shows the dialog with body "Timeout"; (null or "", entity)
     * builds the screen; (null, null) shows the default error dialog. Every dialog path calls
     * onBackPressed when the dialog's callback runs.
     */
    private fun onDataReceived(data: Pair<String?, InformationScreenEntity?>) {
        if (data.first.isNullOrEmpty()) {
            if (data.second != null)
                setupScreen(data.second!!)
            else
                activity?.showErrorDialog {
                    activity?.onBackPressed()
                }
        } else
            activity?.showErrorDialog(body = data.first) {
                activity?.onBackPressed()
            }
    }

    private fun onLoadingStateChanged(isLoading: Boolean) {
        requireContainerActivity().loadGeneric(isLoading)
    }

    private fun setupScreen(screenDataEntity: InformationScreenEntity) {
        with(binding) {
            // The content container is revealed only here, after valid screen data has arrived.
            clContainer.show()
            tvContent.setupLinkAppearance(screenDataEntity.body.getSpannableText())
            tvTitle.text = screenDataEntity.title
            lvEmail.setup(
                HelpItemTextHelperEntity(
                    title = getString(R.string.account_deletion_email_title),
                    value = getString(R.string.account_deletion_email_value),
                    clickableText = getString(R.string.account_deletion_email_hyperlinked_value),
                    target = "contact@support.example",
                    listener = { activity?.sendEmailTo(it) }
                )
            )
            // The two phone rows use ClickableMode.TITLE and hand their value to callPhone, while
            // the e-mail row keeps the entity's default mode and hands its value to sendEmailTo.
            lvCapitals.setup(
                HelpItemTextHelperEntity(
                    title = getString(R.string.call_number, "3000-0000"),
                    value = getString(R.string.capitals_text),
                    clickableText = "3000-0000",
                    target = "3000-0000",
                    clickableMode = ClickableMode.TITLE,
                    listener = { activity?.callPhone(it) }
                )
            )
            lvOtherRegions.setup(
                HelpItemTextHelperEntity(
                    title = getString(R.string.call_number, "0800-000-0000"),
                    value = getString(R.string.other_regions_text),
                    clickableText = "0800-000-0000",
                    target = "0800-000-0000",
                    clickableMode = ClickableMode.TITLE,
                    listener = { activity?.callPhone(it) }
                )
            )
        }
    }

    /**
     * Throws if the fragment is detached or its host is not a BaseContainerActivity.
     */
    private fun requireContainerActivity(): BaseContainerActivity<*> =
        activity as BaseContainerActivity<*>
}
