package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base

import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.actViewModel
import br.com.pelnenia.blackjack.ceapay.databinding.FragBaseSingleInputBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.viewModel.OnboardingViewModel
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getUnmasked

/**
 * Layout único estruturado por vários itens que compõe
 * todo o fragment de input único (xml). Esta classe reaproveita
 * boa parte do código para tornar o processo mais dinâmico e
 * padronizado, porém será necessário um tratamento específico
 * por tela para cada classe, se necessário. O valor "defaultHint"
 * é o valor-padrão herdado pelos fragments filhos.
 */
abstract class BaseOnboardingSingleInputFragment<VM : BaseViewModel> : BaseFragment<VM>() {

    override val binding: FragBaseSingleInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragBaseSingleInputBinding.inflate(layoutInflater)
    }

    val actViewModel: OnboardingViewModel by actViewModel()

    open val defaultHint: String? = null
    open val onBypassCheckedHint: String? = null

    abstract val screenSetup: ScreenSetup

    abstract fun isValidInput(formInfo: String): Boolean

    abstract fun onLostFocus(formInfo: String)

    abstract fun onNextButtonClick()

    fun setTextFieldError(errorTxt: String) {
        binding.tfInput.setError(errorTxt)
    }

    /**
     * When bypass is checked, this returns the bypass hint instead of the typed text; null becomes
     * "".
     */
    fun getSimpleText(): String = when (binding.cbBypassVerification.isChecked) {
        true -> onBypassCheckedHint
        else -> binding.tfInput.text
    }.orEmpty()

    fun getTextUnmasked(): String = binding.tfInput.text.getUnmasked()

    @CallSuper
    override fun initView() {
        setupActionBar(true, R.color.light)
        initBinding()
    }

    private fun initBinding() {
        val setup = screenSetup
        binding.tvTitle.setText(setup.title)
        binding.tvEditTextLabel.setText(setup.label)
        binding.tfInput.also { field ->
            field.hint = setup.hint
            field.inputType = setup.inputType

            // A null text reaches onLostFocus as "".
            field.onFocusChanged { _, hasFocus -> if (hasFocus) Unit else onLostFocus(field.text ?: "") }

            field.onTextChanged({ text ->
                binding.btAdvance.isEnabled = isValidInput(text)
            })
        }

        binding.btAdvance.onClick {
            onNextButtonClick()
        }

        // The checkbox is reset before this listener is attached, so the reset does not trigger
        // it.
        binding.cbBypassVerification.also { checkbox ->
            checkbox.isChecked = false
            // Bypassing verification disables the input and swaps its hint
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isVisible) {
                    // State changes are skipped while the fragment is not visible.
                    binding.tfInput.isEnabled = !isChecked
                    // Unchecking restores defaultHint, which stays null unless a subclass
                    // overrides it.
                    binding.tfInput.hint = if (isChecked) onBypassCheckedHint else defaultHint
                    // A checked bypass always enables the button. Otherwise the current text is
                    // validated again.
                    binding.btAdvance.isEnabled = isChecked || isValidInput(getSimpleText())
                }
            }
        }
    }

    /**
     * Atalho para começar a próxima tela da jornada de acesso.
     * Insere o fragmento em uma transação com o FragmentManager, adicionando automaticamente
     * o fragmento atual na pilha da jornada.
     *
     * @param fragment O próximo fragmento a ser exibido.
     */
    fun navigateTo(fragment: Fragment) {
        // This back stack name differs from the first-access flow's "first_access_back_stack".
        navigateTo(fragment, "onboarding_back_stack")
    }
}
