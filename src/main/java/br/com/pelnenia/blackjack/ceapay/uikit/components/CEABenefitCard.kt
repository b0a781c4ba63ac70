/*
 * Card view that shows a title above a RecyclerView, filled through setValues. Each setValues call
 * builds a new CEAGenericAdapter from the current itemListener and recomputes the card's own
 * visibility, while hideParent hides the inflated root separately.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaBenefitCardBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY

class CEABenefitCard : ConstraintLayout {

    //#region Properties
    private var binding = CeaBenefitCardBinding.inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)
    /**
     * The current value is passed into the adapter when setValues runs, so it must be assigned
     * before that call. Reassigning it later does not reach an adapter that is already built.
     */
    var itemListener: (item: AdaptableItem) -> Unit = {}
    val rvContent: RecyclerView
        get() = binding.rvContent
    //#endregion

    //#region Constructors
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    //#endregion

    //#region Públic methods
    fun setValues(
        listedItems: List<AdaptableItem>?,
        title: String = String.EMPTY,
        hideIfListIsEmpty: Boolean = false
    ) {
        val items = listedItems.orEmpty()
        this.title = title
        rvContent.adapter = CEAGenericAdapter(itemListener).apply {
            setItems(items)
        }
        // The card is hidden only when both conditions hold. An empty list with hideIfListIsEmpty
        // false still shows the card with just its title, and any call with items makes a
        // previously hidden card visible again.
        visibility = if (items.isEmpty() && hideIfListIsEmpty) GONE else VISIBLE
    }

    fun hideParent() {
        binding.root.visibility = View.GONE
    }
    //#endregion
}
