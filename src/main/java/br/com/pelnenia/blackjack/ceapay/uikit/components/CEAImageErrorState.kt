/*
 * Error-state view that shows an image, a title, a body and an action button; its texts and icon
 * come from XML attributes or from delegate-backed properties. The binding is lazy, but the
 * delegate properties read it while the view is being constructed, so inflation still happens
 * during construction. Two public methods forward the click handler and the label to btAction.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaImageErrorStateBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAImageErrorState : ConstraintLayout {

    private val binding: CeaImageErrorStateBinding by lazy {
        CeaImageErrorStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var title: String? by TextViewDelegate(binding.tvTitle)
    var body: String? by TextViewDelegate(binding.tvBody)
    var errorIcon: Drawable? by ImageViewDelegate(binding.ivError)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(
            attrs,
            R.styleable.CEAImageErrorState,
        ) {
            title = it.getString(R.styleable.CEAImageErrorState_title)
            body = it.getString(R.styleable.CEAImageErrorState_body)
            errorIcon = it.getDrawable(R.styleable.CEAImageErrorState_errorIcon)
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
     * Wraps onClick in a lambda for btAction, so callers pass a plain action with no arguments.
     */
    fun onButtonActionClick(onClick: () -> Unit) {
        binding.btAction.onClick { onClick() }
    }

    /**
     * Forwards the label to btAction; this view keeps no copy of the text.
     */
    fun setButtonText(text: String) {
        binding.btAction.buttonText(text)
    }
}
