/*
 * Drives the CPF entry screen. The text field keeps the advance button enabled only while its
 * content passes the CPF check, and a click starts a two-step exchange with LoginCPFViewModel. The
 * view model first answers whether the device is supported; if it is, the fragment stores the CPF
 * and asks for its verification, whose result picks the next fragment on the login back stack. The
 * advance button is activated again when the device is unsupported and on every verification
 * result.
 */
package br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.fragment

import androidx.core.view.isVisible
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.common.sms.data.model.VerificationEnum
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.extensions.showErrorDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.showInvalidDeviceDialog
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.databinding.FragLoginCpfBinding
import br.com.pelnenia.blackjack.ceapay.login.domain.model.VerificationByCPFModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.LoginActivity
import br.com.pelnenia.blackjack.ceapay.login.presentation.credentials.fragments.CredentialsFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.cpf.viewmodel.LoginCPFViewModel
import br.com.pelnenia.blackjack.ceapay.login.presentation.deadend.DeadEndFragment
import br.com.pelnenia.blackjack.ceapay.login.presentation.sms.fragment.SmsPreLoginFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.unmasked
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.visibleWhen

/**
 * First login screen: the user types the CPF, and the status the server gives for it decides
 * whether the password screen, the onboarding dead end or the SMS check comes next.
 */
class LoginCPFInputFragment : BaseFragment<LoginCPFViewModel>() {

    /**
     * Inflated on first use with no locking, so it must be read from one thread only, as view
     * setup and the LiveData observers on the main thread do.
     */
    override val binding: FragLoginCpfBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragLoginCpfBinding.inflate(layoutInflater)
    }

    /**
     * Read fresh from the field on every access, with mask characters dropped: 123.456.789-09
     * becomes 12345678909.
     */
    private val cpf: String
        get() = binding.tfInput.text.orEmpty().unmasked

    override fun initView() {
        setupActionBar()
        initBinding()
        initObservers()
    }

    private fun initBinding() = with(binding) {
        // Nothing in the login flow gives the bypass option a role, so it stays hidden.
        cbBypassVerification.isVisible = false
        tfInput.inputType = CEATextField.CPF_INPUT_TYPE
        // Flags an error only when focus leaves a non-empty field that holds an invalid CPF; an
        // empty field is left without an error.
        tfInput.onFocusChanged { _, hasFocus ->
            if (!hasFocus && !tfInput.text.isNullOrEmpty() && !tfInput.text.orEmpty().isValidCpf()) {
                tfInput.setError(getString(R.string.error_invalid_cpf))
            }
        }
        tfInput.onTextChanged({ btAdvance.isEnabled = it.isValidCpf() })
        // Starts disabled until a text change reports a valid CPF.
        btAdvance.isEnabled = false
        btAdvance.onClick(true) {
            // The answer arrives through deviceSupported and is handled in onDeviceSupported.
            viewModel.isDeviceSupported()
        }
        tvForgotPassword.setOnClickListener {
            startActivityByName(
                "br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.ForgotPasswordActivity"
            )
        }
        val versionName = CeaPayInitializer.versionName.orEmpty()
        tvVersion.text = getString(R.string.text_version, versionName)
        // A null version name has already become empty, so the label is hidden.
        tvVersion.visibleWhen(versionName.isNotEmpty())
    }

    private fun initObservers() {
        viewModel.deviceSupported.observe(this, ::onDeviceSupported)
        // Null results are dropped, so onVerification always receives a pair.
        viewModel.vTexVerificationLiveData.observe(this) { result -> result?.let(::onVerification) }
    }

    private fun onDeviceSupported(isDeviceSupported: Boolean) {
        if (isDeviceSupported) {
            // setCPF runs before checkByEmail, so the CPF is stored before its verification is
            // requested.
            viewModel.setCPF(cpf)
            viewModel.checkByEmail(cpf)
        } else {
            binding.btAdvance.activate()
            requireActivity().showInvalidDeviceDialog()
        }
    }

    /**
     * first holds the verification and second the message shown when first is null; a null model
     * ends here, with no navigation.
     */
    private fun onVerification(result: Pair<VerificationByCPFModel?, String?>) {
        binding.btAdvance.activate()
        val model = result.first
        if (model == null) {
            activity?.showErrorDialog(body = result.second)
            return
        }
        // The e-mail is stored only when the model carries one.
        model.email?.let(viewModel::setEmail)
        // A null or unrecognised cpfStatus takes the else branch to the SMS screen, which receives
        // the unmasked CPF.
        when (model.cpfStatus) {
            // A sign-in: the CPF stays in the module's preferences (setCPF); a preset one asks for card data.
            VerificationEnum.LOGIN -> navigateTo(
                CredentialsFragment.newInstance(false),
                LoginActivity.LOGIN_BACK_STACK
            )
            VerificationEnum.ONBOARDING -> navigateTo(
                DeadEndFragment.newInstance(),
                LoginActivity.LOGIN_BACK_STACK
            )
            else -> navigateTo(
                SmsPreLoginFragment.newInstance(cpf),
                LoginActivity.LOGIN_BACK_STACK
            )
        }
    }

    companion object {
        fun newInstance() = LoginCPFInputFragment()
    }
}
