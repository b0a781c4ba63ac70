/*
 * Wraps an inflated disclaimer layout whose text and background tint are delegated properties,
 * seeded from the CEADisclaimer styleable when inflated from XML, with a neutral_lighter fallback
 * tint.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDisclaimerBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundTintDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEADisclaimer : ConstraintLayout {
    /**
     * Although lazy, this binding is inflated during construction, because the delegates below
     * read it as their initializers run.
     */
    private val binding: CeaDisclaimerBinding by lazy {
        CeaDisclaimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var text: CharSequence? by TextViewDelegateWithCharSequence(binding.text)
    var backgroundTintColor: Int? by ViewBackgroundTintDelegate(binding.root)

    /**
     * Code-only construction skips initView, so neither the text nor the tint gets a default here.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView(attributeSet)
    }

    fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEADisclaimer) {
            text = getString(R.styleable.CEADisclaimer_text)
            // getResourceId yields a color resource id, not a resolved color, and falls back to
            // neutral_lighter when the attribute is absent.
            backgroundTintColor = getResourceId(R.styleable.CEADisclaimer_disclaimerColor, R.color.neutral_lighter)
        }
    }
}
