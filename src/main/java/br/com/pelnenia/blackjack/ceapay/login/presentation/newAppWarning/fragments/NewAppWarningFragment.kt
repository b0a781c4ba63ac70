/*
 * Shows the new-app notice with three fixed cards, a login button, a download button and a visible
 * close icon. Building the view also records, through the view model, when this warning was last
 * seen. The close icon and both buttons all start the home activity by class name with the same
 * flags. The download button then also calls startCeaIntent on the context.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.extensions.startCeaIntent
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.viewModels.NewAppWarningViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.TutorialViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton

class NewAppWarningFragment : BaseWarningFragment<NewAppWarningViewModel>() {

    /**
     * Builds a fresh list with getString on each read, so it needs an attached fragment; the base
     * class reads it inside initView.
     */
    override val listItems: List<TutorialViewEntity>
        get() = listOf(
            TutorialViewEntity(
                R.drawable.ic_cauldron,
                getString(R.string.new_app_block_title),
                getString(R.string.new_app_block_body)
            ),
            TutorialViewEntity(
                R.drawable.ic_more_easily,
                getString(R.string.onboarding_title_two),
                getString(R.string.onboarding_body_two)
            ),
            TutorialViewEntity(
                R.drawable.ic_the_best,
                getString(R.string.onboarding_title_three),
                getString(R.string.onboarding_body_three)
            )
        )

    override fun getOnCloseButtonVisible(): Boolean {
        return true
    }

    /**
     * These overrides restate the base defaults, so changing the base styles does not change this
     * screen.
     */
    override fun getSecondBtStyle() = CEAButton.FILLED_WHITE

    override fun getSecondBtText() = getString(R.string.new_app_warning_download_bt)

    override fun getFirstBtTStyle() = CEAButton.WHITE

    override fun getFirstBtText() = getString(R.string.new_app_warning_login_bt)

    override fun initView() {
        super.initView()
        // Runs after super.initView, so the timestamp is written only once layout setup returned;
        // each initView call writes it again.
        viewModel.setNewAppWarningLastTimeSeen()
    }

    override fun onFirstButton() {
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
    }

    override fun onCloseCLicked() {
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
    }

    override fun onSecondButton() {
        startActivityByName("br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity", true, true)
        // Runs after the home launch is requested; if the fragment has no context at that point,
        // the call is skipped.
        context?.startCeaIntent()
    }

    companion object {
        /**
         * Takes no arguments, unlike the countdown variant, because all content here comes from
         * resources.
         */
        fun newInstance(): NewAppWarningFragment {
            return NewAppWarningFragment()
        }
    }
}
