/*
 * Horizontal icon-and-label view whose title, icon and title color are properties that forward to
 * the inflated layout's views through delegates. When a constructor receives an AttributeSet, the
 * CEAIconLabel styleable fills the title and icon. The title color and text size can only be set
 * from code.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaIconLabelHorizontalBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAIconLabelHorizontal : ConstraintLayout {

    private var binding: CeaIconLabelHorizontalBinding =
        CeaIconLabelHorizontalBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence? by TextViewDelegateWithCharSequence(binding.tvTitle)
    var icon: Drawable? by ImageViewDelegate(binding.ivIcon)
    var titleColor: Int? by TextViewColorDelegate(binding.tvTitle)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(
            attrs,
            R.styleable.CEAIconLabel
        ) {
            // Title is a CharSequence, but getString returns a plain String, so styled spans in
            // the XML text are not kept.
            title = it.getString(R.styleable.CEAIconLabel_title)
            icon = it.getDrawable(R.styleable.CEAIconLabel_icon)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    /**
     * Assigning TextView.textSize reads the value as scaled pixels, so 14f means 14sp.
     */
    fun setTextSize(size: Float) {
        binding.tvTitle.textSize = size
    }
}
