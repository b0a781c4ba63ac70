/*
 * Lets the user create a card password once an identity check passes, and routes the result to a
 * success screen or an error dialog. The check's outcome arrives through proceed or onUnicoError.
 * proceed stores the token that createPassword later sends. Each text change re-runs field
 * validation, which decides whether the button is enabled. Results come back through LiveData on a
 * view model shared with the host activity.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.fragment

import br.com.pelnenia.blackjack.ceapay.card.presentation.createPassword.viewModel.CreateCardPasswordViewModel
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.EditFlow
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.presentation.fragment.BaseUnicoCheckFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.databinding.FragmentCreateCardPasswordBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAButton
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unlockScreen
import br.com.pelnenia.blackjack.ceapay.uikit.utils.safeLet
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class CreateCardPasswordFragment : BaseUnicoCheckFragment<CreateCardPasswordViewModel>() {
    private val lazyBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentCreateCardPasswordBinding.inflate(layoutInflater)
    }
    /**
     * Koin scopes this view model to the host activity, so its LiveData results outlive this
     * fragment.
     */
    private val activityViewModelLazy: CreateCardPasswordViewModel by activityViewModel()
    private val activityViewModel get() = activityViewModelLazy
    private val isVTExMailTokenValidationFlow by lazy { activityViewModel.isVTExMailTokenValidationFlow.value ?: false }
    /**
     * Stays empty until proceed supplies it, and createPassword sends whatever value is held at
     * click time.
     */
    private var token: String = String.EMPTY

    override val binding get() = lazyBinding
    override val backStack get() = "card_password_back_stack"

    companion object {
        fun newInstance(): CreateCardPasswordFragment {
            return CreateCardPasswordFragment()
        }
    }

    override val editFlow: EditFlow get() = EditFlow.REGISTER_PASSWORD

    /**
     * Observers and listeners are registered before takeSelfieIfNeeded, so they are in place
     * however the check ends.
     */
    override fun initView() {
        super.initView()
        setupToolbar()
        setupObservables()
        setupListeners()
        takeSelfieIfNeeded()
    }

    private fun activateButton() {
        binding.btChangePassword.activate()
    }

    /**
     * The pair's first value is the success flag and its second is an error message for the
     * dialog. The button is reactivated in every branch so it leaves the loading state started by
     * the click.
     */
    private fun onCreatePassword(isSuccess: Pair<Boolean, String?>) {
        when {
            !isSuccess.first -> {
                activateButton()
                activity?.showErrorDialog(body = isSuccess.second)
            }
            isSuccess.first -> {
                activateButton()
                navigateTo(
                    CreateCardPasswordInformativeFragment.newInstance(CreateCardPasswordInformativeFragment.InformativeStatus.SUCCESS),
                    "card_password_back_stack"
                )
            }
            else -> activateButton()
        }
    }

    /**
     * The pair holds an error message and a sent flag. A non-empty message wins, so ("x", true)
     * shows a dialog and does not navigate.
     */
    private fun onEmailSent(triple: Pair<String?, Boolean>) {
        activateButton()
        when {
            triple.first?.isNotEmpty() == true -> {
                activity?.showErrorDialog(body = triple.first)
            }
            triple.second == true -> {
                navigateTo(
                    NewAntiFraudEmailValidationFragment.newInstance(),
                    "card_password_back_stack"
                )
            }
        }
    }

    private fun setupObservables() {
        activityViewModel.apply {
            onCreatePassword
                .observe(this@CreateCardPasswordFragment) { it?.let(::onCreatePassword) }
            requestEmailCode
                .observe(this@CreateCardPasswordFragment) { it?.let(::onEmailSent) }
        }
    }

    private fun setupToolbar() {
        setupActionBar(showBack = true)
    }

    private fun setupListeners() {
        binding.apply {
            etPassword.onTextChanged {
                verifyPasswords()
            }
            etConfirmPassword.onTextChanged {
                verifyPasswords()
            }
            btChangePassword.onClick(showLoading = true) {
                // Null text is sent as an empty string, along with the token stored by proceed.
                activityViewModel.createPassword(etPassword.text ?: "", token)
            }
        }
    }

    override fun onUnicoError() {
        activity?.finish()
    }

    /**
     * The content and the screen stay hidden or locked until this runs with the token.
     */
    override fun proceed(token: String) {
        this.token = token
        binding.root.show()
        activity?.unlockScreen()
    }

    /**
     * Errors are cleared and the button is disabled first, so it ends up enabled only when
     * validateFields returns null. Otherwise the field named by error.first shows the string
     * resource error.second.
     */
    private fun verifyPasswords() = with(binding) {
        etPassword.clearError()
        etConfirmPassword.clearError()
        btChangePassword.setStatus(CEAButton.DISABLED)
        // These locals shadow the binding's views, which is why the views are reached below
        // through this.
        val etPassword = etPassword.text ?: ""
        val etConfirmPassword = etConfirmPassword.text ?: ""
        safeLet(etPassword, etConfirmPassword) { password, confirmPassword ->
            val error = activityViewModel.validateFields(password, confirmPassword)
            when {
                error == null -> btChangePassword.activate()
                error.first == CreateCardPasswordViewModel.FieldError.PASSWORD -> this.etPassword.setError(
                    getString(error.second)
                )
                error.first == CreateCardPasswordViewModel.FieldError.CONFIRM_PASSWORD -> this.etConfirmPassword.setError(
                    getString(error.second)
                )
            }
        }
    }
}
