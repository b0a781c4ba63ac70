/*
 * Collects a monthly or other income amount on a single money-input onboarding screen. The base
 * fragment drives it through screenSetup, isValidInput, onLostFocus and onNextButtonClick. Both
 * validation paths share validIncome, so the Next check and the focus-loss error use the same
 * positive-value rule. On Next, the parsed number is stored on actViewModel and the flow moves to
 * InvoiceDueDateFragment.
 */
package br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseViewModel
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.BaseOnboardingSingleInputFragment
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.base.model.ScreenSetup
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.fragment.InvoiceDueDateFragment
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SPACE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.orZero
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.removeMoneyFormat

open class OnboardingIncomeFragment : BaseOnboardingSingleInputFragment<BaseViewModel>() {

    // region Private Business Logic Functions
    private fun validIncome(text: String): Boolean {
        // The value left after removeMoneyFormat and orZero must be strictly above Double.ZERO, so
        // an entry of zero is rejected like unparsable text.
        return text.removeMoneyFormat().orZero() > Double.ZERO
    }
    //endregion

    // region Public Override Functions
    override val screenSetup: ScreenSetup get() {
        return ScreenSetup(
            title = getString(R.string.title_income),
            label = getString(R.string.label_income),
            hint = getString(R.string.hint_income),
            CEATextField.MONEY_INPUT_TYPE
        )
    }

    override fun isValidInput(text: String): Boolean {
        // The isNotEmpty test short-circuits, so an empty field fails without calling validIncome.
        return text.isNotEmpty() && validIncome(text)
    }

    override fun onLostFocus(text: String) {
        // This only sets an error; nothing here clears it once the text becomes valid.
        if (!validIncome(text)) {
            setTextFieldError(getString(R.string.error_invalid_income))
        }
    }

    override fun initView() {
        super.initView()
        // Runs after super.initView so the base setup is done before the field text is replaced
        // with String.SPACE.
        binding.tfInput.text = String.SPACE
    }

    override fun onNextButtonClick() {
        // The stored value is the number's toString form rather than the masked field text, and a
        // null text still yields a value through orZero.
        actViewModel.setIncomeValue(
            incomeValue = binding.tfInput.text?.removeMoneyFormat().orZero().toString()
        )
        navigateTo(InvoiceDueDateFragment.newInstance())
    }
    //endregion

    companion object {
        fun newInstance(): OnboardingIncomeFragment {
            return OnboardingIncomeFragment()
        }
    }
}
