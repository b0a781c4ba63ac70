/*
 * Shortcut tile with a text label and a background tinted by one of two modes. The constructors
 * that take attributes read the label and mode from XML, with mode defaulting to blue. The
 * one-argument constructor keeps the field default, red, without calling the setter, so no tint is
 * applied. Any later mode change goes through a private setter that validates the value and
 * retints the container.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaShortcutBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.tintBackground

class CEAShortcut : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Constructor bodies run after the property initializers, so binding and the label
        // delegate exist by the time this runs.
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    private var binding: CeaShortcutBinding =
        CeaShortcutBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? by TextViewDelegate(binding.tvLabel)

    var mode: Int = MODE_RED
        private set(value) {
            // Any other value throws IllegalStateException before the field changes; for example,
            // updateMode(2) throws.
            check(value in listOf(MODE_DEFAULT_BLUE, MODE_RED))
            field = value
            updateWith(value)
        }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAShortcut) { array ->
            label = array.getString(R.styleable.CEAShortcut_label)
            // When the attribute is absent the mode is MODE_DEFAULT_BLUE (0), which differs from
            // the field's red default.
            mode = array.getInteger(R.styleable.CEAShortcut_shortcut_mode, MODE_DEFAULT_BLUE)
        }
    }

    fun onClick(listener: (View) -> Unit) {
        setOnClickListener { view -> listener.invoke(view) }
    }

    /**
     * Public way to change the mode, because the setter is private; the same validation and tint
     * apply.
     */
    fun updateMode(mode: Int) {
        this.mode = mode
    }

    private fun updateWith(field: Int) = binding.clContainer.apply {
        // Maps the mode to a color resource and tints clContainer with it; the else branch cannot
        // be reached once the setter's check has passed.
        when (field) {
            MODE_DEFAULT_BLUE -> R.color.shortcut_primary_blue
            MODE_RED -> R.color.shortcut_error_red
            else -> throw IllegalStateException()
        }.also { color -> tintBackground(color) }
    }

    companion object {
        const val MODE_DEFAULT_BLUE = 0
        const val MODE_RED = 1
    }
}
