/*
 * Shows the footer row of a paged review list based on Paging's load state: a loading row, an
 * error row with retry, a load-more button or a completed row. getStateViewType and
 * onCreateViewHolder map each state to the same view type and holder class, and onBindViewHolder
 * then fills only the error and completed holders. The loading holder has no binding, and the
 * load-more holder wires its click once at creation. containsOpinions is set from outside and read
 * each time a completed row binds.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpReviewCompletedBinding
import com.cysario.appcea.databinding.ItemPdpReviewErrorBinding
import com.cysario.appcea.databinding.ItemPdpReviewLoadMoreBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpReviewStateAdapter(
    private val retryHeader: () -> Unit,
    private val retryOpinions: () -> Unit,
    private val loadMore: (() -> Unit)? = null,
) :
    LoadStateAdapter<PdpReviewStateAdapter.ReviewStateViewHolder>() {

    /**
     * Read only when a completed row binds, so changing it alone does not update a completed row
     * already on screen.
     */
    var containsOpinions = false

    /**
     * A NotLoading state with more pages still shows a row only when loadMore was supplied,
     * because that row is the manual load-more button; with loadMore null, no footer appears until
     * pagination ends.
     */
    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = when (loadState) {
        is LoadState.Loading -> true
        is LoadState.NotLoading -> loadMore != null || loadState.endOfPaginationReached
        is LoadState.Error -> true
    }

    override fun onBindViewHolder(holder: ReviewStateViewHolder, loadState: LoadState) {
        when (holder) {
            is ErrorViewHolder -> {
                // The type check smart-casts the state so bind receives the error.
                if (loadState is LoadState.Error) holder.bind(loadState)
            }
            is CompletedViewHolder -> {
                holder.bind(containsOpinions)
            }
            else -> Unit
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState,
    ): ReviewStateViewHolder = when (loadState) {
        is LoadState.Loading -> LoadingViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_loading))
        is LoadState.NotLoading -> if (loadState.endOfPaginationReached) {
            CompletedViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_completed))
        } else {
            LoadMoreViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_load_more))
        }
        is LoadState.Error -> ErrorViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_error))
    }

    /**
     * This must pick the same case as onCreateViewHolder, or a recycled holder would reach
     * onBindViewHolder with a state it does not match; the ids are PdpViewType ordinals, so
     * reordering that enum changes them.
     */
    override fun getStateViewType(loadState: LoadState) = when (loadState) {
        is LoadState.Loading -> PdpViewType.REVIEW_LOADING.ordinal
        is LoadState.NotLoading ->
            if (loadState.endOfPaginationReached) PdpViewType.REVIEW_COMPLETED.ordinal else PdpViewType.REVIEW_LOAD_MORE.ordinal
        is LoadState.Error -> PdpViewType.REVIEW_ITEM_ERROR.ordinal
    }

    /**
     * Sealed, so the when in onBindViewHolder covers every holder subclass.
     */
    sealed class ReviewStateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    class LoadingViewHolder(
        itemView: View,
    ) : ReviewStateViewHolder(itemView)

    class CompletedViewHolder(itemView: View) : ReviewStateViewHolder(itemView) {
        private val binding = ItemPdpReviewCompletedBinding.bind(itemView)

        fun bind(containsOpinions: Boolean) = with(binding) {
            // With no opinions the status text is hidden and only the rest of the row shows.
            textViewStatus.isVisible = containsOpinions
        }
    }

    /**
     * Inner so the click can reach the adapter's loadMore; the listener is set once because
     * nothing changes per bind.
     */
    inner class LoadMoreViewHolder(
        itemView: View,
    ) : ReviewStateViewHolder(itemView) {
        private val binding = ItemPdpReviewLoadMoreBinding.bind(itemView)

        init {
            binding.button.setOnClickListener {
                loadMore?.invoke()
            }
        }
    }

    inner class ErrorViewHolder(itemView: View) : ReviewStateViewHolder(itemView) {

        private val binding = ItemPdpReviewErrorBinding.bind(itemView)

        /**
         * The listener is replaced on every bind, so a recycled row retries according to its
         * latest error.
         */
        fun bind(loadState: LoadState.Error) = with(binding) {
            // Opinion page failures retry the opinions; anything else retries the header
            val retry = if (loadState.error is ReviewItemException) retryOpinions else retryHeader

            button.setOnClickListener {
                retry()
            }
        }
    }
}
