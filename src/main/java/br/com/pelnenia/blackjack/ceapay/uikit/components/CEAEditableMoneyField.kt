/*
 * Shows a masked currency amount that becomes editable through a pencil icon. Tapping the pencil
 * hides it, enables the field and opens the keyboard. Losing focus, including through the done
 * action, disables the field and shows the pencil again. The error and normal states recolor the
 * symbol, pencil, text and cursor together.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.os.Build
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaEditableMoneyFieldBinding
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.insertCurrencyMask
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.onTextChanged
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.showKeyboard
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.tintColor
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.toMoneyFormat

class CEAEditableMoneyField : ConstraintLayout {
    private var binding: CeaEditableMoneyFieldBinding =
        CeaEditableMoneyFieldBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Kept so the next onTextChanged call can remove the watcher it added before.
     */
    private var onTextChangedTextWatcher: TextWatcher? = null

    /**
     * Reported by isComponentEnabled only; nothing here reads it to block editing.
     */
    private var componentEnabled: Boolean = true
    private var onFocusChanged: (Boolean) -> Unit = {}

    /**
     * Code-only construction skips initView, leaving no pencil handler, mask or initial value.
     */
    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    private fun initView() {
        setupPencilBehavior()
        setupEditTextBehavior()
        setMoneyValue(Double.ZERO)
    }

    private fun setComponentsColor(@ColorRes colorId: Int) {
        val color = context.getColorCompat(colorId)

        binding.tvMoneySymbol.setTextColor(color)
        // tintColor takes the resource id, while the text views use the resolved color.
        binding.ivPencil.tintColor(colorId)
        binding.etValue.setTextColor(color)

        // textCursorDrawable is only available from API 29, so older devices keep the default
        // cursor color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.etValue.textCursorDrawable?.setTint(color)
        }
    }

    private fun setupEditTextBehavior() {
        binding.etValue.insertCurrencyMask(removeCurrencySymbol = true)

        // Losing focus locks the field again until the pencil is tapped
        binding.etValue.setOnFocusChangeListener { _, focused ->
            onFocusChanged.invoke(focused)

            if (!focused) {
                binding.etValue.isEnabled = false
                binding.ivPencil.show()
            }
        }

        // Done clears focus, which runs the focus listener above and relocks the field; returning
        // false lets the default done handling continue.
        binding.etValue.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) clearFocus()
            false
        }
    }

    private fun setupPencilBehavior() {
        binding.ivPencil.setOnClickListener {
            toggleVisibility(binding.ivPencil)
            toggleFieldEnable(binding.etValue)
        }
    }

    private fun toggleFieldEnable(textField: EditText) {
        // Pairs with toggleVisibility: the pencil is hidden whenever this flips the field to
        // enabled, and the focus listener shows it again.
        textField.isEnabled = !textField.isEnabled

        if (textField.isEnabled) {
            textField.requestFocus()
            textField.context.showKeyboard(textField)
        }
    }

    private fun toggleVisibility(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.hide()
        } else {
            view.show()
        }
    }

    fun isComponentEnabled(): Boolean {
        return this.componentEnabled
    }

    fun onFocusChange(onFocusChanged: (Boolean) -> Unit) {
        this.onFocusChanged = onFocusChanged
    }

    fun onTextChanged(textChangedListener: ((String) -> Unit)? = null) {
        // Removing first keeps at most one watcher from this method attached; passing null still
        // installs a watcher that ignores changes.
        binding.etValue.removeTextChangedListener(onTextChangedTextWatcher)
        onTextChangedTextWatcher = binding.etValue.onTextChanged({ text ->
            textChangedListener?.invoke(text)
        }, {})
    }

    fun removeErrorState() {
        binding.tvErrorMessage.hide()
        setComponentsColor(R.color.primary_100)
    }

    /**
     * Hiding the pencil removes this class's only path to enabling the field, but a field that is
     * already enabled stays editable until it loses focus.
     */
    fun setComponentEnabled(newState: Boolean) {
        componentEnabled = newState
        binding.ivPencil.visibility = if (newState) View.VISIBLE else View.GONE
    }

    fun setErrorState(errorMessage: String) {
        binding.tvErrorMessage.show()
        binding.tvErrorMessage.text = errorMessage
        setComponentsColor(R.color.negative_red)
    }

    fun setMoneyValue(value: Double) {
        // Formatted without a currency symbol or symbol space and then trimmed, to match the mask
        // set with removeCurrencySymbol = true.
        val valueText = value.toMoneyFormat(useSymbolSpace = false, useCurrencySymbol = false).trim().toString()
        binding.etValue.run {
            setText(valueText)
            // Places the cursor after the last character, so typing continues at the end of the
            // amount.
            setSelection(valueText.length)
        }
    }
}
