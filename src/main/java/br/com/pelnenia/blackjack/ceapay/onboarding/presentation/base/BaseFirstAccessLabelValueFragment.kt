/*
 * Builds a single-input first-access screen from the subclass's ScreenSetup. initView calls
 * setupScreen, which fills the title, label and input field and wires validation to typing and to
 * focus loss. Pressing advance passes the field text to updateDataWith, then navigates to
 * nextScreen on the "first_access_back_stack" stack. Reading data requires the arguments to hold a
 * FirstAccessData under FirstAccessData.NAME.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseFragment
import br.com.pelnenia.blackjack.ceapay.databinding.FragBaseSingleInputBinding
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup

abstract class BaseFirstAccessLabelValueFragment<VM : FirstAccessViewModel> :
    BaseFragment<VM>(),
    FirstAccessFragment {

    /**
     * Not synchronized: the binding is inflated once, on first access, so all access is expected
     * on the main thread.
     */
    override val binding: FragBaseSingleInputBinding by lazy(LazyThreadSafetyMode.NONE) {
        FragBaseSingleInputBinding.inflate(layoutInflater)
    }

    override var screenData: String = ""

    // First access data passed in the fragment arguments
    open val data: FirstAccessData by lazy {
        val extra = arguments?.get(FirstAccessData.NAME)
        // The type check also rejects a missing key, since null is not FirstAccessData, so both
        // cases throw on the first read of data.
        if (extra !is FirstAccessData) {
            throw IllegalArgumentException(
                "Couldn't find extra with key \"${FirstAccessData.NAME}\" from type ${FirstAccessData::class.java}"
            )
        }
        extra
    }

    abstract override val nextScreen: Fragment

    abstract val screenSetup: ScreenSetup

    abstract fun validate(dataToBeValidated: String): Pair<Boolean, String>

    abstract fun updateDataWith(formInfo: String)

    @CallSuper
    override fun initView() {
        setupScreen()
    }

    private fun changeButtonAndErrorState(screenDataInput: String?) {
        val isValid = validate(screenDataInput.orEmpty())
        // The button needs non-empty text as well as a passing validate; the error text is set
        // only when validation fails.
        binding.btAdvance.isEnabled = !screenDataInput.isNullOrEmpty() && isValid.first
        if (!isValid.first) {
            binding.tfInput.setError(isValid.second)
        }
    }

    open fun onNextButtonClicked() {
        navigateTo(nextScreen, "first_access_back_stack")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.onAttachFragment(this)
    }

    fun setupScreen(): ScreenSetup {
        val setup = screenSetup
        binding.tvTitle.setText(setup.title)
        binding.tvEditTextLabel.setText(setup.label)
        binding.tfInput.also { field ->
            field.hint = setup.hint
            field.inputType = setup.inputType

            // Errors are shown only when focus leaves the field, not while typing.
            field.onFocusChanged { _, hasFocus -> if (hasFocus) Unit else changeButtonAndErrorState(field.text) }

            field.onTextChanged { text ->
                val isValid = validate(text)
                // While typing, only the button state follows validate, so empty text can enable
                // it if validate accepts "".
                binding.btAdvance.isEnabled = isValid.first
            }
        }

        binding.btAdvance.onClick {
            updateDataWith("${binding.tfInput.text}")
            onNextButtonClicked()
        }
        return setup
    }
}
