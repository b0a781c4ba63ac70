/*
 * A list of recent postings that switches between a content state and an error state. setupWith
 * fills one shared adapter with either the whole list or only its first few items. It keeps the
 * whole list so that showAll can reveal the rest later.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPostingsContainerBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingViewEntity
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.PostingsEntityWrapper
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SET_MODE_VERTICAL
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAPostingsContainer : ConstraintLayout {

    private val binding: CeaPostingsContainerBinding =
        CeaPostingsContainerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Lazy and kept for the life of the view, so setupWith and showAll both update the adapter
     * attached to the list.
     */
    private val ceaGenericAdapter: CEAGenericAdapter by lazy {
        CEAGenericAdapter {}
    }

    var contentVisibility: Boolean by ViewVisibilityDelegate(binding.contentGroup)
        private set

    var errorVisibility: Boolean by ViewVisibilityDelegate(binding.vError)
        private set

    var title: String? by TextViewDelegate(binding.tvLastPostings)

    constructor(context: Context) : super(context)

    private var allItems: List<PostingViewEntity> = emptyList()

    /**
     * Content and error visibility are set to opposite values, and the error buttons are reset on
     * each change.
     */
    fun changeVisibilityState(isSuccessState: Boolean = true) {
        binding.apply {
            contentVisibility = isSuccessState
            vError.resetButtons()
            errorVisibility = !isSuccessState
        }
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(attrs, R.styleable.CEAPostingContainer) {
            // Falls back to the last postings label when the attribute is not set.
            title = it.getString(R.styleable.CEAPostingContainer_title)
                ?: context.getString(R.string.last_postings_label)
        }
    }

    fun setupErrorBehavior(shouldShowLoadingAfterClick: Boolean = true, listener: (View) -> Unit) {
        binding.vError.onFirstBtClick(shouldShowLoadingAfterClick, listener)
    }

    fun setupWith(values: PostingsEntityWrapper, isPartialAtFirst: Boolean = false, numberOfItemsToShow: Int = TOP_2) {
        binding.apply {
            // Reads the heading text at call time, so the title must be set before this call for
            // the heading to show.
            tvLastPostings.visibility = if (tvLastPostings.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            allItems = values.postings
            // Example: five postings, isPartialAtFirst true and the default of 2 show the first
            // two. take returns the whole list when the count is larger than its size.
            val listItems = if (isPartialAtFirst) values.postings.take(numberOfItemsToShow) else values.postings

            postingsContainerRecyclerView.apply {
                adapter = ceaGenericAdapter.apply {
                    setItems(listItems)
                }
            }.SET_MODE_VERTICAL()
        }
    }

    fun showAll() {
        // Before any call to setupWith, allItems is empty, so this empties the list.
        ceaGenericAdapter.apply {
            setItems(allItems)
        }.notifyDataSetChanged()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }

    companion object {
        const val TOP_2 = 2
    }
}
