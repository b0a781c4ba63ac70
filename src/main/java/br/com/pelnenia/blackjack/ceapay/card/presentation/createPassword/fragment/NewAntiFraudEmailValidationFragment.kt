/*
 * Collects the email code that confirms a new card password, using the CreateCardPasswordViewModel
 * scoped to the activity so it shares state with the other screens of this flow. initView
 * registers observers for the current email and the reset result, then asks the view model to load
 * the email. Pressing advance puts the button in its loading state and sends the typed code to
 * resetPassword. The observed result then either opens the SUCCESS informative screen or shows an
 * error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment

import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel.CreateCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseEmailCodeFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.nullIfBlank
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class NewAntiFraudEmailValidationFragment : BaseEmailCodeFragment<BaseViewModel>() {

    /**
     * Scoped to the host activity, so the email and result it holds are shared across fragments in
     * the same activity.
     */
    private val activityViewModel: CreateCardPasswordViewModel by activityViewModel()
    override val nextFragment by lazy { Fragment() }

    private fun bind() {
        with(activityViewModel) {
            currentEmail.observe(this@NewAntiFraudEmailValidationFragment, ::setEmail)
            result.observe(this@NewAntiFraudEmailValidationFragment, ::handleResult)
            getEmail()
        }
    }

    override fun onNextButtonClicked() {
        binding.btAdvance.apply { setStatus(CEAButton.LOADING) }
        activityViewModel.resetPassword(binding.etCode.text.toString())
    }

    /**
     * A null result and a false flag both lead to the error dialog. A blank message is turned into
     * null, so blank text is never passed as the dialog body.
     */
    private fun handleResult(result: Pair<Boolean, String?>?) {
        // Runs before either branch, so the LOADING state set in onNextButtonClicked is undone
        // whatever the outcome.
        binding.btAdvance.activate()
        if (result?.first == true) {
            navigateTo(
                CreateCardPasswordInformativeFragment.newInstance(
                    CreateCardPasswordInformativeFragment.InformativeStatus.SUCCESS
                ),
                "card_password_back_stack"
            )
        } else {
            activity?.showErrorDialog(body = result?.second?.nullIfBlank())
        }
    }

    private fun setEmail(email: String?) {
        // A null email is shown as an empty string.
        setEmailText(email.orEmpty())
    }


    private fun setupViews() {
        binding.apply {
            tvCardTitle.text = getString(R.string.title_define_password)
            tvInstructionsHeader.text = getText(R.string.recover_password_new_vtex_header)
            btAdvance.buttonText(getString(R.string.button_end))
        }
    }

    override fun initView() {
        super.initView()
        bind()
        setupViews()
    }

    companion object {
        fun newInstance(): NewAntiFraudEmailValidationFragment = NewAntiFraudEmailValidationFragment()
    }
}
