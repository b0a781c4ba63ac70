/*
 * A small coloured label whose text, text colour and background tint are properties backed by
 * delegates over one inner text view. setPillType picks a preset and writes both colours at once.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPillBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundTintDelegate

class CEAPill : ConstraintLayout {

    private var binding = CeaPillBinding
        .inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)

    var titleColor: Int? by TextViewColorDelegate(binding.tvTitle)

    /**
     * The tint is applied to the title text view, the same view that the two properties above use.
     */
    var pillColor: Int? by ViewBackgroundTintDelegate(binding.tvTitle)

    constructor(context: Context) : super(context)

    /**
     * Both arguments are colour resource ids, not resolved colour values, and they go to the two
     * delegates unchanged.
     */
    private fun setPillStyle(@ColorRes titleColor: Int, @ColorRes pillColor: Int) {
        this.titleColor = titleColor
        this.pillColor = pillColor
    }

    fun setPillType(@PillType pillType: Int) {
        // Only GREEN is matched, so any other value leaves the current colours unchanged.
        when (pillType) {
            GREEN -> setPillStyle(R.color.approved_green, R.color.light_green)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    companion object {
        const val GREEN = 1

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(value = [GREEN])
        annotation class PillType
    }
}
