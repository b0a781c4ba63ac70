/*
 * Presents a label and a value in one inflated row, with an optional arrow, separator and
 * whole-row click, and fills it from a LabelValueItem. Each public property is bound through a
 * delegate to one view of the binding, so setting the property goes through that delegate to its
 * view. simpleSetup writes only the two texts, and setupForRecyclerView calls it before applying
 * the item's optional styling, arrow, separator and click handler.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaLabelValueWithSeparatorBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.LabelValueItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewFontDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewTextSizeDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewClickListenerDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getSpannableText

class CEALabelValueWithSeparator : ConstraintLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Inflated and attached to this layout when the instance is created. It must stay declared
     * above the delegated properties, because their delegates are created in declaration order and
     * each one reads a view from binding.
     */
    private var binding: CeaLabelValueWithSeparatorBinding = CeaLabelValueWithSeparatorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var title: String? by TextViewDelegate(binding.tvTitle)
    var titleFont: Int? by TextViewFontDelegate(binding.tvTitle)
    var titleTextSize: Int? by TextViewTextSizeDelegate(binding.tvTitle)

    var value: CharSequence? by TextViewDelegateWithCharSequence(binding.tvValue)
    var dimSubtitle: Int? by TextViewColorDelegate(binding.tvValue)
    var subtitleFont: Int? by TextViewFontDelegate(binding.tvValue)
    var subtitleTextSize: Int? by TextViewTextSizeDelegate(binding.tvValue)

    var hasArrow: Boolean by ViewVisibilityDelegate(binding.ivArrow)
    var hasSeparator: Boolean by ViewVisibilityDelegate(binding.separator)
    var listener: (ConstraintLayout) -> Unit by ViewClickListenerDelegate(binding.root)

    /**
     * Built for reuse across adapter rows. Each optional styling field that is null is skipped, so
     * the view keeps whatever an earlier item set for it. Texts, arrow, separator and click
     * handler are reassigned on every call.
     */
    fun setupForRecyclerView(
        item: LabelValueItem,
        hasSeparator: Boolean,
        listener: ((AdaptableItem) -> Unit)?
    ) {
        simpleSetup(item)

        item.titleTextSize?.let { titleTextSize = it.toInt() }
        // true selects the bold font and false the book font; null leaves the current font
        // unchanged.
        item.titleIsBold?.let { titleFont = if (it) R.font.sharp_sans_bold else R.font.sharp_sans_book }
        item.subtitleTextSize?.let { subtitleTextSize = it.toInt() }
        item.subtitleIsBold?.let { subtitleFont = if (it) R.font.sharp_sans_bold else R.font.sharp_sans_book }
        // true maps to the dark color and false to the hint gray, both passed as resource ids.
        item.subtitleIsDim?.let { dimSubtitle = if (it) R.color.dark else R.color.gray_text_field_hint }

        hasArrow = item.hasImage
        // The parameter shadows the property, so this. is required; a bare name would refer to the
        // parameter, which is a val and cannot be assigned.
        this.hasSeparator = hasSeparator
        // Wraps the nullable callback so the row always holds a non-null handler. The lambda
        // captures this call's item, so a recycled row reports the item it now shows. A null
        // callback makes clicks do nothing.
        this.listener = {
            listener?.invoke(item)
        }
    }

    /**
     * Sets only title and value; styling, arrow, separator and click handler stay as they were.
     */
    fun simpleSetup(item: LabelValueItem) {
        title = item.title()
        value = item.subtitle().getSpannableText()
    }
}
