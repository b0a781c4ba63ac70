/*
 * Sets up a two-field password form on the shared binding: both fields are masked, and typing or
 * losing focus in either sends a pair to the subclass's validate, with only that field's text
 * filled in and the other side null. On focus loss, a false result puts the returned message on
 * that field as its error. The advance button calls onNextButtonClicked. Subclasses that override
 * initView must call super so these bindings are made.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import android.text.InputType
import androidx.annotation.CallSuper
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.FragBasePasswordBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import kotlin.LazyThreadSafetyMode

abstract class BasePasswordFragment<VM : BaseViewModel> : BaseFragment<VM>(), NextScreen {

    /**
     * Inflated without locking on first access, so it should only be read on the main thread; the
     * base onCreateView returns its root.
     */
    override val binding: FragBasePasswordBinding by lazy(LazyThreadSafetyMode.NONE) { FragBasePasswordBinding.inflate(layoutInflater) }

    abstract fun validate(pass: Pair<String?, String?>): Pair<Boolean, String>

    abstract fun onNextButtonClicked()

    @CallSuper
    override fun initView() {
        bindViews()
    }

    private fun bindViews() {
        with(binding) {
            etNewPassword.apply {
                hint = getString(R.string.new_password_label)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                onFocusChanged { _, hasFocus ->
                    if (!hasFocus) changeButtonAndErrorState(text to null, etNewPassword)
                }
                // The result is ignored while typing, so an error message only appears when the
                // field loses focus.
                onTextChanged { validate(it to null) }
            }
            etConfirmPassword.apply {
                hint = getString(R.string.confirmation_password_label)
                inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                onFocusChanged { _, hasFocus ->
                    if (!hasFocus) changeButtonAndErrorState(null to text, etConfirmPassword)
                }
                onTextChanged { validate(null to it) }
            }
            btAdvance.onClick { onNextButtonClicked() }
        }
    }

    private fun changeButtonAndErrorState(pass: Pair<String?, String?>, field: CEATextField) {
        val validationResult = validate(pass)
        // A passing result leaves any error already shown on the field as it is.
        if (!validationResult.first) {
            field.setError(validationResult.second)
        }
    }

    open fun setTitleText(title: String) {
        binding.tvCardPasswordTitle.text = title
    }
}
