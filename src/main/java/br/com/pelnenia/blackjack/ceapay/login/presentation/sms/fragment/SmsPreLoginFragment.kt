/*
 * Shows the pre-login SMS verification screen for a CPF passed through newInstance, asks the view
 * model to send a code when setupChildCallViewModel runs, and routes the user by the flow in the
 * verification result. newInstance stores the CPF in the arguments, and the lazy cpf property
 * reads it back for the code request, the view model and the extras for the onboarding activity. A
 * result carrying an entity opens a password fragment, a dead-end fragment or an activity started
 * by class name. A result without an entity shows an error dialog.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.sms.fragment

import android.content.Intent
import android.os.Bundle
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.common.sms.base.BaseCEASMSFragment
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerificationEnum
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerifySmsEntity
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.login.presentation.deadend.DeadEndFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.password.PasswordFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.sms.viewModel.SMSPreLoginViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.capitalize
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class SmsPreLoginFragment : BaseCEASMSFragment<SMSPreLoginViewModel>() {

    // Required argument; fails fast when missing or not a String
    private val cpf: String by lazy {
        val value = arguments?.get(EXTRA_CPF)
        value as? String
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$EXTRA_CPF\" from type ${String::class.java}")
    }

    override val titleText by lazy {
        getString(R.string.sms_title)
    }

    override val subtitleText by lazy {
        getText(R.string.sms_body)
    }

    override val advanceButton: CEAButton
        get() = this.binding.btValidate

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.FIRST_ACCESS_CONFIRM_SMS

    /**
     * The pair holds an error message first and the entity second. The button is reactivated
     * before either branch, so it is usable again after a failure. viewModel.cpf is set only when
     * an entity is present. Flows not listed fall to Unit, but the early return still skips the
     * error dialog.
     */
    private fun onVerification(verifySmsEntity: Pair<String?, VerifySmsEntity?>) {
        binding.btValidate.activate()

        verifySmsEntity.second?.let {
            viewModel.cpf = cpf
            when (it.flow) {
                VerificationEnum.LOGIN -> startLogin(it.name.orEmpty())
                VerificationEnum.ONBOARDING -> startOnboarding()
                VerificationEnum.VTEX, VerificationEnum.CREATE_ACCOUNT, VerificationEnum.VTEX_SENHA_CARTAO -> startVTEXFlow(
                    it.email.orEmpty()
                )
                // Differs from the VTEX group above only by passing hasAccount as true.
                VerificationEnum.SENHA_CARTAO -> startVTEXFlow(
                    it.email.orEmpty(),
                    true
                )
                else -> Unit
            }
            return
        }
        activity?.showErrorDialog(body = verifySmsEntity.first)
    }

    private fun startLogin(name: String) = navigateTo(
        fragment = PasswordFragment.newInstance(name),
        backStack = "login_back_stack"
    )

    private fun startOnboarding() = navigateTo(
        fragment = DeadEndFragment.newInstance(),
        backStack = "login_back_stack"
    )

    /**
     * The target activity is named by a string, so it is not checked at compile time, and
     * startActivity throws ActivityNotFoundException if no such activity is declared. With
     * FLAG_ACTIVITY_CLEAR_TOP, an existing instance in the task has the activities above it
     * cleared.
     */
    private fun startVTEXFlow(email: String, hasAccount: Boolean = false) {
        val intent = Intent().apply {
            setClassName(
                requireContext(),
                "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.VtexOnboardingActivity"
            )
            val extras = Bundle()
            extras.apply {
                putBoolean("has_account_arg", hasAccount)
                putString("email_arg", email)
                putString("cpf_arg", cpf)
            }
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtras(extras)
        }
        startActivity(intent)
    }

    override fun setupChildCallViewModel() {
        viewModel.also {
            // Null emissions are ignored. This is the first use of cpf here, so a missing argument
            // throws at this point.
            it.verification.observe(this) { pair -> pair?.let(::onVerification) }
            it.requestCode(cpf)
        }
    }

    override fun setupChildFragmentView() {
        binding.also { binding ->
            binding.btValidate.apply {
                buttonText(getString(R.string.button_advance).capitalize())
                show()
            }
            binding.btSend.apply {
                buttonText(getString(R.string.sms_button))
                setLayoutByType(CEAButton.PINK)
                isEnabled = true
                onClick {
                    startActivityByName("br.com.pelnenia.blackjack.ceapay.help.presentation.AccountAccessActivity")
                }
            }
        }
    }

    companion object {
        private const val EXTRA_CPF = "extra_cpf"

        /**
         * This is the only place shown that supplies the CPF. A fragment created any other way
         * throws on its first access to cpf.
         */
        fun newInstance(cpf: String) = SmsPreLoginFragment().apply {
            arguments = Bundle().apply {
                putString(EXTRA_CPF, cpf)
            }
        }
    }
}
