/*
 * A row with a title and an end icon. It is configured from the CEAFaqItem styleable or through
 * properties whose delegates forward values to the title TextView and the icon ImageView. The
 * binding is inflated in a property initializer, which runs before any constructor body, so the
 * delegates and initView find the child views ready. Only the constructors that take an
 * AttributeSet read XML attributes. setPaddingStart and setTextIsBold adjust the title after
 * setup.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaGenericArrowItemBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewTextSizeDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewPaddingDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDimensionInDp
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setAsBold

class CEAArrowItem : ConstraintLayout {

    private var binding: CeaGenericArrowItemBinding = CeaGenericArrowItemBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(attrs)
    }

    var title: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTitle)
    var titleColor: Int? by TextViewColorDelegate(binding.tvTitle)
    var textsize: Int? by TextViewTextSizeDelegate(binding.tvTitle)

    var imagePadding: Int by ViewPaddingDelegate(binding.ivIcon)
    /**
     * Private, so the icon is only set from the drawableEnd XML attribute.
     */
    private var drawableEnd: Drawable? by ImageViewDelegate(binding.ivIcon)

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAFaqItem) {
            title = it.getString(R.styleable.CEAFaqItem_title)
            drawableEnd = it.getDrawable(R.styleable.CEAFaqItem_drawableEnd)
            // Falls back to DEFAULT_TEXT_SIZE, 14, when the attribute is missing.
            textsize = it.getInt(R.styleable.CEAFaqItem_textSize, DEFAULT_TEXT_SIZE)
        }
    }

    /**
     * Converts the value with the display metrics and puts it in the left padding, keeping the
     * title's top, right and bottom padding.
     */
    fun setPaddingStart(paddingStart: Float) {
        binding.tvTitle.setPadding(
            binding.tvTitle.resources.displayMetrics.getDimensionInDp(paddingStart),
            binding.tvTitle.paddingTop,
            binding.tvTitle.paddingRight,
            binding.tvTitle.paddingBottom
        )
    }

    /**
     * Bolds the text present at call time. Passing false changes nothing, so earlier bolding is
     * not undone.
     */
    fun setTextIsBold(isBold: Boolean) {
        binding.tvTitle.also { textView ->
            if (isBold) {
                textView.text = textView.text.setAsBold()
            }
        }
    }

    companion object {
        const val DEFAULT_TEXT_SIZE = 14
    }

}
