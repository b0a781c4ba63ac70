/*
 * Shows a titled, collapsible list. Tapping the title flips isExpanded, whose setter shows or
 * hides the RecyclerView and swaps the title's end arrow between down and up. Callers fill it
 * through setupAccordion, which sets the title and attaches a fresh CEAGenericAdapter holding the
 * items and the click callback.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaAccordionListViewBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.AdaptableItem
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setDrawableEnd
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class CEAAccordionListView : ConstraintLayout {

    /**
     * Inflated and attached to this view on first access, which happens in init() during
     * construction.
     */
    private val binding by lazy {
        CeaAccordionListViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * The setter only runs on assignment, so until the first toggle the list's visibility and
     * arrow are whatever the inflated layout shows.
     */
    var isExpanded: Boolean = false
        set(value) {
            field = value
            if (value) showItems() else hideItems()
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }


    private fun hideItems() {
        binding.rvContent.hide()
        binding.tvTitle.setDrawableEnd(R.drawable.ic_arrow_down)
    }

    private fun init() {
        binding.tvTitle.setOnClickListener { _ ->
            isExpanded = !isExpanded
        }
    }

    private fun showItems() {
        binding.rvContent.show()
        binding.tvTitle.setDrawableEnd(R.drawable.ic_arrow_up)
    }

    /**
     * Each call replaces the previous adapter and its items, and a null title clears the title
     * text.
     */
    fun setupAccordion(
        items: List<AdaptableItem>,
        title: String? = null,
        onItemClicked: (AdaptableItem) -> Unit = {}
    ) {
        binding.tvTitle.text = title
        binding.rvContent.adapter = CEAGenericAdapter(onItemClicked).apply {
            setItems(items = items)
        }
    }

}
