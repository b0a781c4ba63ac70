/*
 * Displays an onboarding block with a title, a subtitle, an image and a horizontally scrolling
 * list of label items. The two- and three-argument constructors fill the title, subtitle and image
 * from XML attributes through initView, while the one-argument constructor keeps the layout's
 * defaults. setValues swaps in a fresh adapter holding the given items.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaTextOnboardingBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setupHorizontal

class CEATextOnboarding : ConstraintLayout {

    /**
     * No attribute set here, so initView is skipped and the texts and image stay as the inflated
     * layout defines them.
     */
    constructor(context: Context) : super(context)

    /**
     * initView can use binding here because Kotlin runs property initializers before a secondary
     * constructor's body.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        initView(attributeSet)
    }

    private var binding: CeaTextOnboardingBinding = CeaTextOnboardingBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var title: String? by TextViewDelegate(binding.tvTitle)

    var subtitle: String? by TextViewDelegate(binding.tvSubtitle)

    var image: Drawable? by ImageViewDelegate(binding.ivImage)

    private fun initView(attributeSet: AttributeSet?) {
        // An attribute missing from the XML reads as null, and that null is assigned as it is.
        context.getStyledAttributes(attributeSet, R.styleable.CEATextOnboarding) { typedArray ->
            title = typedArray.getString(R.styleable.CEATextOnboarding_title)
            subtitle = typedArray.getString(R.styleable.CEATextOnboarding_subtitle)
            image = typedArray.getDrawable(R.styleable.CEATextOnboarding_image)
        }
    }

    fun setValues(listItems: List<LabelItem>) {
        // Each call builds a new adapter, so items from an earlier call are not kept.
        CEAGenericAdapter().apply { setItems(listItems) }.run {
            binding.rvContent.setupHorizontal(this)
        }
    }
}
