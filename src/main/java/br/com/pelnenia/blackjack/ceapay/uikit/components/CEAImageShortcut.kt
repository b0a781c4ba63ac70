/*
 * Tappable shortcut tile with a label, an image and a background color chosen by mode, which
 * accepts two values. Setting mode validates the value and then retints the container through
 * updateWith, and updateMode goes through the same path. XML construction reads the label, mode
 * and image. The one-argument constructor leaves mode at MODE_RED without calling the setter, so
 * no tint is applied there.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaImageShortcutBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.tintBackground

class CEAImageShortcut : ConstraintLayout {
    private var binding: CeaImageShortcutBinding =
        CeaImageShortcutBinding.inflate(LayoutInflater.from(context), this, true)

    var label: String? by TextViewDelegate(binding.tvLabel)
    var image: Drawable? by ImageViewDelegate(binding.ivIcon)
    var mode: Int = MODE_RED
        set(value) {
            // Any value other than 0 or 1 throws IllegalStateException with the message "Check
            // failed." before the field changes.
            check(value in listOf(MODE_DEFAULT_BLUE, MODE_RED)) { "Check failed." }
            field = value
            updateWith(value)
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(
            attrs,
            R.styleable.CEAImageShortcut
        ) {
            label = it.getString(R.styleable.CEAImageShortcut_label)
            // Defaults to MODE_DEFAULT_BLUE here, unlike the property's MODE_RED initial value;
            // assigning through the setter applies the tint.
            mode = it.getInteger(R.styleable.CEAImageShortcut_image_shortcut_mode, MODE_DEFAULT_BLUE)
            // A result equal to Int.ZERO means no image attribute was found, so the image is left
            // as the layout set it.
            it.getResourceId(R.styleable.CEAImageShortcut_image, Int.ZERO)
                .takeIf { resId -> resId != Int.ZERO }
                ?.let { resId -> image = ContextCompat.getDrawable(context, resId) }
        }
    }

    /**
     * Maps 0 to the blue color resource and 1 to the red one.
     */
    private fun updateWith(mode: Int) = with(binding) {
        clContainer.tintBackground(
            when (mode) {
                MODE_DEFAULT_BLUE -> R.color.shortcut_primary_blue
                MODE_RED -> R.color.shortcut_error_red
                else -> throw IllegalStateException()
            }
        )
        clContainer
    }

    companion object {
        const val MODE_DEFAULT_BLUE = 0
        const val MODE_RED = 1
    }

    fun onClick(listener: (View) -> Unit) {
        setOnClickListener { listener(it) }
    }

    fun updateMode(mode: Int) {
        this.mode = mode
    }
}
