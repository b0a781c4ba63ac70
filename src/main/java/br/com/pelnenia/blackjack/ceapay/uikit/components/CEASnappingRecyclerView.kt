/*
 * Hosts a RecyclerView that shows SnappedItem entries as a horizontal list and snaps one item at a
 * time through LinearSnapHelper. setupWith may run repeatedly: it drops old scroll listeners,
 * installs a fresh CEASnapperAdapter, and keeps the snap helper and bounds decoration from the
 * first call. Each snap change reports the item to the caller's callback and marks that position
 * selected in the adapter. After setup it moves to the item chosen by itemToSnapTo, falling back
 * to the first item.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.databinding.CeaSnappingRecyclerViewBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEASnapperAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.SnappedItem
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.listeners.BoundsOffsetDecoration
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.listeners.OnSnapPositionChangeListener
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.listeners.SnapPositionListener
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO

class CEASnappingRecyclerView : ConstraintLayout {

    private val binding: CeaSnappingRecyclerViewBinding =
        CeaSnappingRecyclerViewBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * The default orientation gives a horizontal, non-reversed list.
     */
    @SuppressLint("WrongConstant")
    private fun defaultLayoutManager(
        orientation: Int = RecyclerView.HORIZONTAL
    ) = LinearLayoutManager(context, orientation, false)

    fun setupWith(
        items: List<SnappedItem>,
        snapTo: String = String.EMPTY,
        onItemSnappedListener: ((SnappedItem) -> Unit),
        itemToSnapTo: (List<SnappedItem>, String) -> SnappedItem?
    ) {
        with(binding.rvSnapper) {
            // Removes the SnapPositionListener from an earlier setupWith, so old callbacks tied to
            // a previous items list stop firing.
            clearOnScrollListeners()

            val mAdapter = CEASnapperAdapter(items)
            adapter = mAdapter
            layoutManager = defaultLayoutManager()

            val snapHelper = LinearSnapHelper()
            val snapPositionListener =
                SnapPositionListener(
                    snapHelper = snapHelper,
                    onSnapPositionChangeListener = object : OnSnapPositionChangeListener {
                        override fun onSnapPositionChange(position: Int) {
                            // position indexes this call's items, the same list the adapter holds.
                            onItemSnappedListener(items[position])
                            mAdapter.selectItem(position)
                        }
                    }
                )

            // attachToRecyclerView installs an OnFlingListener and throws if one is already set,
            // so a non-null listener means a helper from an earlier call is attached and stays.
            if (onFlingListener == null) {
                snapHelper.attachToRecyclerView(this)
            }

            addOnScrollListener(snapPositionListener)
            // Like the helper, the decoration from the first call stays, so offsets do not add up.
            if (itemDecorationCount == 0) addItemDecoration(BoundsOffsetDecoration())

            // With no items there is nothing to position; the adapter, listener and decoration are
            // already in place.
            if (items.isEmpty()) {
                return
            }

            // itemToSnapTo decides the match for snapTo; a null result falls back to index 0.
            val itemToSet = itemToSnapTo(items, snapTo) ?: items.first()
            // Runs after setupWith returns, on the view's message queue.
            post {
                // Scroll past the first item, otherwise just notify the snap of the current position
                val itemToSetIndex = items.indexOf(itemToSet)
                // Index 0 takes the else branch and reports position 0 straight away; index 2
                // scrolls toward position 3, and the listener reports whatever position the snap
                // settles on.
                if (itemToSetIndex > Int.ZERO) {
                    smoothScrollToPosition(itemToSetIndex + 1)
                } else {
                    snapPositionListener.onSnapPositionChangeListener?.onSnapPositionChange(itemToSetIndex)
                }
            }
        }
    }
}
