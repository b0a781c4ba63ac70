/*
 * Draws the footer row under the recommendations for the append load state: a loading row while a
 * page loads, and a message with a button on error or once the end is reached. On error the button
 * calls retry; at the end it calls complete. When more pages remain and nothing is loading, no row
 * is shown.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.recommendation

import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpRecommendationFooterBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpRecommendationStateAdapter(
    private val retry: () -> Unit,
    private val complete: () -> Unit
) : androidx.paging.LoadStateAdapter<RecyclerView.ViewHolder>() {


    /**
     * Loading gets the loading type and every other state gets the footer type, since both
     * NotLoading branches give the same value.
     */
    override fun getStateViewType(loadState: LoadState) = when (loadState) {
        LoadState.Loading -> PdpViewType.RECOMMENDATION_LOADING.ordinal
        is LoadState.NotLoading -> if (loadState.endOfPaginationReached) PdpViewType.RECOMMENDATION_FOOTER.ordinal else PdpViewType.RECOMMENDATION_FOOTER.ordinal
        is LoadState.Error -> PdpViewType.RECOMMENDATION_FOOTER.ordinal
    }

    /**
     * The row is hidden only for NotLoading before the end; Loading, Error and end of pagination
     * all show it.
     */
    override fun displayLoadStateAsItem(loadState: LoadState) =
        loadState !is LoadState.NotLoading || loadState.endOfPaginationReached


    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): RecyclerView.ViewHolder = if (loadState is LoadState.Loading) {
        LoadingViewHolder(parent.inflateViewHolder(R.layout.item_pdp_recommendation_loading))
    } else {
        FooterViewHolder(parent.inflateViewHolder(R.layout.item_pdp_recommendation_footer))
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        loadState: LoadState
    ) {
        // The loading row is static, so only the footer is bound.
        when (holder) {
            is FooterViewHolder -> holder.bind(loadState)
        }
    }

    inner class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding: ItemPdpRecommendationFooterBinding =
            ItemPdpRecommendationFooterBinding.bind(itemView)

        /**
         * Any state other than Error reaching here is the end of pagination, given
         * displayLoadStateAsItem. Each bind replaces the button listener, so only the current
         * state's action runs.
         */
        fun bind(loadState: LoadState) {
            with(binding) {
                if (loadState is LoadState.Error) {
                    status.setText(R.string.product_recommendations_error_info)
                    button.setText(R.string.product_recommendations_error_button)
                    button.setOnClickListener { retry() }
                } else {
                    status.setText(R.string.product_recommendations_no_more_items_info)
                    button.setText(R.string.product_recommendations_no_more_items_button)
                    button.setOnClickListener { complete() }
                }
            }
        }
    }

    class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
