/*
 * Shows one group of postings as a date heading over a vertical list. setValues does all the work
 * in one call: it formats the date for the heading and gives the list a new adapter holding the
 * items.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPostingsBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingListItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.API_DATE_FORMAT
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.STATEMENTS_DATE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SET_MODE_VERTICAL
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.formatDate

class CEAPostings : ConstraintLayout {

    private var binding = CeaPostingsBinding
        .inflate(LayoutInflater.from(context), this, true)

    var title: String? by TextViewDelegate(binding.tvTitle)

    constructor(context : Context): super(context)

    fun setValues(listItems: List<PostingListItem>, postingDate: String) {
        // Converts the date from the API pattern to the statements pattern. The heading is then
        // read back through the delegate to decide whether it is shown.
        title = postingDate.formatDate(String.API_DATE_FORMAT, String.STATEMENTS_DATE)

        binding.tvTitle.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.childrenPostingsRecyclerView.apply {
           // A new adapter is built on every call, so earlier items are replaced, not merged.
           // apply returns the recycler view, which then gets the vertical layout.
           adapter = CEAGenericAdapter {}.apply { setItems(listItems) }
        }.SET_MODE_VERTICAL()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
