/*
 * Password screen that finishes a login for a user whose name arrives in the fragment arguments.
 * initView wires observers, click listeners and field validation, then asks the view model to
 * clear its token. The login button sends the view model's stored CPF with the typed password. The
 * outcome comes back through onLoginResult as a pair that is split into a success handler, which
 * tags analytics and redirects, or an error handler, which shows a dialog. Both handlers
 * re-activate the login button.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.password

import android.os.Bundle
import androidx.lifecycle.Observer
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.foldWithSecondNull
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ProvidersType
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.ScreenViewEventEnum
import br.com.pelnenia.blackjack.ceapay.core.providers.events.enums.TagEventEnum
import br.com.pelnenia.blackjack.ceapay.databinding.FragPasswordBinding
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.login.extensions.redirectUserBy
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.viewModels.CredentialsViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX

/**
 * Tela em que a pessoa usuária informa a senha para autenticar a conta.
 */
class PasswordFragment : BaseFragment<CredentialsViewModel>() {

    override val binding: FragPasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragPasswordBinding.inflate(layoutInflater)
    }

    /**
     * The value is read lazily, first when initListeners sets the name label. It throws
     * IllegalArgumentException if the key is missing or not a String, so the fragment must be
     * built through newInstance or given that argument.
     */
    private val userName: String by lazy {
        arguments?.get(USER_NAME_EXTRA) as? String
            ?: throw IllegalArgumentException("Couldn't find extra with key \"$USER_NAME_EXTRA\" from type ${String::class.java}")
    }

    companion object {
        private const val USER_NAME_EXTRA = "user_name_extra"

        /**
         * Retornar uma nova instância do fragment
         * @param userName Nome da pessoa usuária do app
         * @return Objeto de uma nova instância do fragment
         */
        fun newInstance(userName: String) =
            PasswordFragment().apply {
                // Uses the same key that userName reads back.
                arguments = Bundle().apply {
                    putString(USER_NAME_EXTRA, userName)
                }
            }
    }

    override fun initView() {
        setupActionBar()
        initObservers()
        initListeners()
        initFieldValidator()
        // Runs on every initView call, after the observer for onLoginResult is already attached.
        viewModel.clearToken()
    }

    override fun getTagToScreenView(): ScreenViewEventEnum = ScreenViewEventEnum.FIRST_ACCESS_LOGIN

    private fun initObservers() {
        viewModel.onLoginResult
            .observe(this, Observer(::onLogin))
    }

    private fun initListeners() {
        binding.tvUserName.text = userName

        // A null password becomes an empty string, so login always receives a non-null value.
        binding.btLogin.onClick(true) { viewModel.login(viewModel.getUserCPF(), binding.etPassword.text.orEmpty()) }

        binding.tvForgotPassword.setOnClickListener {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity"
            ) {
                putString("user_email_extra", viewModel.getUserEmail())
            }
        }

        binding.btLoginAnotherAccount.onClick {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.app.activities.IntroActivity",
                true,
                true
            )
        }
    }

    /**
     * The pair carries either the login data or an error message. foldWithSecondNull routes it to
     * loginSuccess or loginError.
     */
    private fun onLogin(result: Pair<LoginAuxiliaryEntity?, String?>) {
        result.foldWithSecondNull(::loginSuccess, ::loginError)
    }

    /**
     * When the entity is null, nothing runs and the button stays as it is. Otherwise the button is
     * re-activated, login is tracked, and the user is redirected.
     */
    private fun loginSuccess(loginAuxiliaryEntity: LoginAuxiliaryEntity?) = loginAuxiliaryEntity?.let {
        binding.btLogin.activate()
        tagLoginSuccess(it.userId, it.accountId)
        redirectUserBy(it)
    }

    private fun loginError(message: String?) {
        binding.btLogin.activate()
        // The dialog is skipped if the fragment is no longer attached to an activity.
        activity?.showErrorDialog(buttonText = R.string.btn_understood, body = message)
    }

    private fun initFieldValidator() {
        // The check runs only when focus is lost. For example, "12345" shows the error, while an
        // empty field or "123456" does not.
        binding.etPassword.onFocusChanged { _, hasFocus ->
            if (!hasFocus && !binding.etPassword.text.isNullOrEmpty() // verificar se editText está vazio
                && binding.etPassword.text.orEmpty().length < Int.SIX // verificar se a senha é menor que 6 digitos
            ) {
                binding.etPassword.setError(getString(R.string.invalid_password))
            }
        }
        // Each edit re-evaluates whether the login button is enabled.
        binding.etPassword.onTextChanged { validateTextFields() }
    }

    private fun validateTextFields() {
        binding.btLogin.setStatus(viewModel.validateInputs(binding.etPassword.text))
    }

    /**
     * The account id is set before the events are sent. The Firebase user id is set only when
     * userId is non-empty.
     */
    private fun tagLoginSuccess(userId: String = String.EMPTY, accountId: Int) {
        eventTrackerProvider.setFirebaseUserAccountId(accountId.toString())

        eventTrackerProvider.trackEventWithoutData(TagEventEnum.AF_LOGIN.eventName, ProvidersType.ADJUST)

        eventTrackerProvider.trackEventWithoutData(TagEventEnum.LOGIN.eventName, ProvidersType.FIREBASE)

        if (userId.isNotEmpty()) {
            eventTrackerProvider.setFirebaseUserId(userId)
        }
    }
}
