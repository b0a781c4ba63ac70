/*
 * Card view that shows a title, an icon, a value with a period, a subtitle, a payment date with
 * its label and two optional separators. It also holds a list built from AdaptableItem entries and
 * a nested beneficiaries card. The single fields are delegated properties bound to views of the
 * inflated layout. XML attributes fill some of them at construction, while value and paymentDate
 * are set only from code. setValues builds a new adapter for the list, and setBeneficiariesCard
 * forwards its items to the nested card's setValues.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaValueCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.BeneficiaryEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegateWithCharSequence
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.dpToPX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import br.com.pelnenia.blackjack.ceapay.uikit.utils.VerticalSpaceItemDecoration

class CEAValueCard : ConstraintLayout {
    /**
     * Must be initialized before the delegated properties below, which take their target views
     * from it during construction.
     */
    private var binding = CeaValueCardBinding.inflate(LayoutInflater.from(context), this, true)

    var title by TextViewDelegate(binding.tvTitle)
    var icon by ImageViewDelegate(binding.ivIcon)
    var value by TextViewDelegate(binding.tvValue)
    var valuePeriod by TextViewDelegate(binding.tvValuePeriod)
    var subtitle by TextViewDelegateWithCharSequence(binding.tvSubtitle)
    var paymentDateLabel by TextViewDelegate(binding.tvPaymentDateLabel)
    var paymentDate by TextViewDelegate(binding.tvPaymentDate)
    var showSeparator by ViewVisibilityDelegate(binding.vFirstSeparator)
    var showSecondSeparator by ViewVisibilityDelegate(binding.vSecondSeparator)
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    ) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAValueCard) {
            title = it.getString(R.styleable.CEAValueCard_title)
            // getString yields null when the attribute is absent, so the period then falls back to
            // the month_period string resource.
            valuePeriod = it.getString(R.styleable.CEAValueCard_valuePeriod) ?: context.getString(R.string.month_period)
            subtitle = it.getString(R.styleable.CEAValueCard_subtitle)
            showSeparator = it.getBoolean(R.styleable.CEAValueCard_showSeparator, false)
            showSecondSeparator = it.getBoolean(R.styleable.CEAValueCard_showSecondSeparator, false)
            icon = it.getDrawable(R.styleable.CEAValueCard_icon)
            paymentDateLabel = it.getString(R.styleable.CEAValueCard_dateLabel)
        }
    }

    /**
     * The nested card is GONE for an empty list, yet it still receives the list and the title, so
     * it ends up holding no items rather than earlier ones.
     */
    fun setBeneficiariesCard(items: List<BeneficiaryEntity>, title: String) {
        binding.cardBeneficiary.apply {
            visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
            setValues(items)
            this.title = title
        }
    }

    /**
     * Replaces the list's adapter on every call, so earlier items and the earlier listener are
     * dropped. A null itemListener leaves the adapter's callback doing nothing. When
     * extraDpSpacing is given, it is converted from dp to pixels and added as a vertical spacing
     * decoration; when it is null, no decoration is added.
     */
    fun setValues(
        listItems: List<AdaptableItem>,
        extraDpSpacing: Int? = null,
        itemListener: ((AdaptableItem) -> Unit)? = null,
    ) {
        binding.rvContent.apply {
            val contentAdapter =
                CEAGenericAdapter { adaptableItem ->
                    itemListener?.invoke(adaptableItem)
                }.apply {
                    setItems(listItems)
                }
            extraDpSpacing?.let { spacing ->
                addItemDecoration(VerticalSpaceItemDecoration(context.dpToPX(spacing)))
            }
            adapter = contentAdapter
            show()
        }
    }
}
