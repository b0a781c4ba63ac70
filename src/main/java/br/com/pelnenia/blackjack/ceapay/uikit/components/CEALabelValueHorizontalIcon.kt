/*
 * Row with a leading icon, a title and a body, where part of the title can be highlighted. The XML
 * constructors read the CEALabelValueHorizontalIcon styleable and push each value through
 * properties and private setters. These either delegate to the image and text views or rewrite
 * layout params, namely the title's start margin and the icon's vertical bias.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueHorizontalIconBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getColorCompat
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificSentenceTextAsBold
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setSpecificTextColor

class CEALabelValueHorizontalIcon : ConstraintLayout {


    private var binding: CeaLabelValueHorizontalIconBinding =
        CeaLabelValueHorizontalIconBinding.inflate(LayoutInflater.from(context), this, true)

    var drawableStart by ImageViewDelegate(binding.ivDrawableStart)
    var body by TextViewDelegateWithCharSequence(binding.tvSubtitle)

    /**
     * Set only in initView; the initializer skips the setter, so an instance built from code keeps
     * the layout's margin rather than DEFAULT_TEXT_MARGIN.
     */
    private var textMarginStart = DEFAULT_TEXT_MARGIN
        set(value) {
            field = value
            binding.tvTitle.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                marginStart = textMarginStart
            }.also { binding.tvTitle.layoutParams = it }
        }

    /**
     * Vertical bias of the icon between its constraints: 0 pins it to the top, 1 to the bottom,
     * and 0.5 centers it.
     */
    private var drawableStartBias = GRAVITY_TOP_BIAS
        set(value) {
            field = value
            binding.ivDrawableStart.layoutParams.apply {
                this as ConstraintLayout.LayoutParams
                verticalBias = value
            }.also { binding.ivDrawableStart.layoutParams = it }
        }

    var isTitleBold: Boolean = false
        set(value) {
            field = value
            with(binding.tvTitle){
                // Typeface.create keeps the current family and switches only the style, so turning
                // bold off gives the same font at normal weight.
                val style = if (value) Typeface.BOLD else Typeface.NORMAL
                setTypeface(
                    Typeface.create(typeface, style),
                    style
                )
            }
        }


    constructor(context: Context) : super(context)

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEALabelValueHorizontalIcon) {
            // The highlighted part is read only when a title is present; blue_title without title
            // has no effect.
            getString(R.styleable.CEALabelValueHorizontalIcon_title)?.let { title ->
                setTitleWithColor(
                    title = title,
                    coloredText = getString(R.styleable.CEALabelValueHorizontalIcon_blue_title)
                )
            }
            getDrawable(R.styleable.CEALabelValueHorizontalIcon_drawable_start)?.let { drawable ->
                drawableStart = drawable
            }
            body = getString(R.styleable.CEALabelValueHorizontalIcon_body)
            isTitleBold = getBoolean(R.styleable.CEALabelValueHorizontalIcon_is_bold, false)
            drawableStartBias = getFloat(R.styleable.CEALabelValueHorizontalIcon_drawable_start_bias, GRAVITY_TOP_BIAS)
            // The fallback is in dp and is converted here, so on a density of 3 it becomes 8 * 3 =
            // 24 px; a value from XML already comes in pixels.
            textMarginStart = getDimensionPixelSize(
                R.styleable.CEALabelValueHorizontalIcon_text_start_margin,
                (DEFAULT_TEXT_MARGIN * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
    }

    /**
     * When coloredText is given, the title is passed through setSpecificTextColor with that text
     * and primary_100, then through setSpecificSentenceTextAsBold for the same text; otherwise the
     * plain title is set.
     */
    fun setTitleWithColor(title: String, coloredText: String? = null){
        binding.tvTitle.text = coloredText?.let {
            title
                .setSpecificTextColor(
                    listOf(it),
                    context.getColorCompat(R.color.primary_100)
                )
                .setSpecificSentenceTextAsBold(it)
        } ?: title
    }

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

    companion object {
        const val GRAVITY_TOP_BIAS = 0f
        const val GRAVITY_BOTTOM_BIAS = 1f
        const val GRAVITY_CENTER_BIAS = 0.5f

        const val DEFAULT_TEXT_MARGIN = 8
    }
}
