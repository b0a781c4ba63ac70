/*
 * Shows the product page's look section as a one-row outer adapter, and that row is either a
 * loading, error or empty layout or a horizontally scrolling list. The row changes only when
 * uiModel is assigned. The observable delegate compares the old and new values and issues the
 * matching insert, remove or change notice for position 0 before the new value is stored. The list
 * row hosts one shared PdpLookItemAdapter, so binding a List state submits its items there, and
 * favourite updates go straight to that inner adapter.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.look

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpLookErrorBinding
import com.cysario.appcea.databinding.ItemPdpLookListBinding
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class PdpLookAdapter(
    private val imageClickAction: (List<String>) -> Unit,
    private val openBuyLookAction: (Int, PdpLookUiModel.Item) -> Unit,
    private val wishListClickAction: (Int, PdpLookUiModel.Item) -> Unit,
    private val retryAction: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Single-item model: notifies insert/remove/change of position 0 whenever the value changes
    var uiModel: PdpLookUiModel? by object : ObservableProperty<PdpLookUiModel?>(null) {
        override fun beforeChange(
            property: KProperty<*>,
            oldValue: PdpLookUiModel?,
            newValue: PdpLookUiModel?
        ): Boolean {
            // Returning false for an equal value vetoes the assignment, so no notification fires
            // and the old value stays stored.
            if (oldValue == newValue) return false
            val hadItem = oldValue != null
            val hasItem = newValue != null
            when {
                // The payload is not read here; the default payload bind falls back to the
                // two-argument onBindViewHolder below, so the row is fully rebound.
                hadItem && hasItem -> notifyItemChanged(0, newValue)
                hadItem -> notifyItemRemoved(0)
                hasItem -> notifyItemInserted(0)
            }
            return true
        }
    }

    /**
     * Created once and shared by every ListViewHolder, so the look items and favourite updates
     * survive rebinding of the list row.
     */
    var itemAdapter = PdpLookItemAdapter(
        imageClickAction,
        openBuyLookAction,
        wishListClickAction
    )

    /**
     * One row whenever a model is set, none for null.
     */
    override fun getItemCount() = uiModel?.let { 1 } ?: 0

    /**
     * When uiModel is null the count is 0, so the -1 here is not normally asked for.
     */
    override fun getItemViewType(position: Int) = uiModel?.viewType ?: -1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only list rows carry data; the loading, error and empty rows are static layouts.
        when (holder) {
            is ListViewHolder -> (uiModel as? PdpLookUiModel.List)?.let(holder::bind)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = when (viewType) {
        // View types are PdpViewType ordinals, so each PdpLookUiModel's viewType must use the same
        // ordinals to reach the right branch.
        PdpViewType.LOOK_LIST.ordinal -> ListViewHolder(
            parent.inflateViewHolder(
                R.layout.item_pdp_look_list
            )
        )
        PdpViewType.LOOK_LOADING.ordinal -> LoadingViewHolder(
            parent.inflateViewHolder(
                R.layout.item_pdp_look_loading
            )
        )
        PdpViewType.LOOK_ERROR.ordinal -> ErrorViewHolder(
            parent.inflateViewHolder(
                R.layout.item_pdp_look_error
            )
        )
        PdpViewType.LOOK_EMPTY.ordinal -> EmptyViewHolder(
            parent.inflateViewHolder(
                R.layout.item_pdp_look_empty
            )
        )
        else -> throw IllegalArgumentException("Invalid viewType $viewType for look adapter.")
    }

    /**
     * Once a list is shown, a loading state is ignored and the visible looks stay on screen. For
     * example, with List shown nothing changes, while with Error or Empty shown the row switches
     * to Loading.
     */
    fun setLoading(uiModel: PdpLookUiModel.Loading) {
        if (this.uiModel !is PdpLookUiModel.List) {
            this.uiModel = uiModel
        }
    }

    /**
     * Delegates to the inner adapter, which updates only the item flagged as the page's product.
     */
    fun updateProductFavorite(newValue: Boolean) {
        itemAdapter.updateFavorite(newValue)
    }

    inner class ListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpLookListBinding.bind(itemView)

        init {
            binding.recyclerView.run {
                adapter = itemAdapter
                layoutManager = LinearLayoutManager(
                    itemView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // With no item animator, favourite toggles redraw in place without a change
                // animation.
                itemAnimator = null
                setHasFixedSize(true)
            }
        }

        fun bind(uiModel: PdpLookUiModel.List) {
            // Diffing is done by the inner ListAdapter, so resubmitting an equal list causes no
            // row updates.
            itemAdapter.submitList(uiModel.items)
        }
    }

    inner class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemPdpLookErrorBinding.bind(itemView)

        init {
            // Throttled, so quick repeated taps on the retry button do not fire several retries.
            binding.button.setOnClickListenerWithThrottle {
                retryAction.invoke()
            }
        }
    }

    class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
