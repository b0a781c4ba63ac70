/*
 * Shows a paged list of product reviews as four row kinds: a store rating header, a product rating
 * header with filter and photo switch, individual opinions, and a refresh-error row. Each row kind
 * is selected by the item's viewType. PagingDataAdapter supplies items, getItemViewType picks a
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the item to that
 * holder's bind. User actions leave through the constructor callbacks, and the filter and photo
 * callbacks also receive this adapter. withLoadAdapterAndFooter chains a load-state row and a
 * footer behind the list and keeps the state row's loadState current.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import android.view.ViewGroup

import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpReviewOpinionBinding
import com.cysario.appcea.databinding.ItemPdpReviewProductHeaderBinding
import com.cysario.appcea.databinding.ItemPdpReviewRefreshErrorBinding
import com.cysario.appcea.databinding.ItemPdpReviewStoreHeaderBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType

import ela.cea.app.common.util.CustomTypefaceSpan
import ela.cea.app.common.util.extension.inflateViewHolder

import java.util.Locale

class PdpReviewAdapter(
    private val retryHeader: () -> Unit = {},
    private val filterClick: (PdpReviewAdapter, ReviewFilterUiModel) -> Unit = { _, _ -> },
    private val photoFilterChanged: (PdpReviewAdapter, Boolean) -> Unit = { _, _ -> },
    private val imageClick: (position: Int, images: List<String>) -> Unit,
    private val upvoteClick: ((id: String, isLiked: Boolean) -> Unit)? = null
) : PagingDataAdapter<PdpReviewUiModel, PdpReviewAdapter.ReviewViewHolder>(REVIEW_DIFF_CALLBACK) {

    // Scans only the items already loaded in the current snapshot, so it is false before the first
    // page arrives or when only headers and error rows are loaded.
    val hasOpinions get() = snapshot().items.any { it is PdpReviewUiModel.Opinion }

    // A null placeholder yields type 0, which onCreateViewHolder accepts only if one of its four
    // PdpViewType ordinals is 0.
    override fun getItemViewType(position: Int) = getItem(position)?.viewType ?: 0

    fun withLoadAdapterAndFooter(
        showRefreshLoadingAsItem: Boolean,
        stateAdapter: PdpReviewStateAdapter,
        footer: PdpReviewFooterAdapter
    ): ConcatAdapter {
        // With isolation off, the concatenated adapters share one view-type space, so their type
        // ids must not collide.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()

        // Each call registers another listener on this adapter.
        addLoadStateListener { states ->
            val state = when {
                // With showRefreshLoadingAsItem true and a refresh in Loading or Error, the state
                // row shows that refresh state. Once refresh is NotLoading, or when the flag is
                // false, the row follows the append state instead.
                showRefreshLoadingAsItem && states.refresh !is LoadState.NotLoading -> states.refresh
                else -> states.append
            }
            stateAdapter.loadState = state
        }

        // The order sets the layout: review rows first, then the load-state row, then the footer.
        return ConcatAdapter(config, this, stateAdapter, footer)
    }

    // Each handled PdpViewType ordinal maps to one layout and holder; any other type throws
    // IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        PdpViewType.REVIEW_STORE_HEADER.ordinal -> {
            val view = parent.inflateViewHolder(R.layout.item_pdp_review_store_header)
            StoreHeaderViewHolder(view)
        }

        PdpViewType.REVIEW_PRODUCT_HEADER.ordinal -> {
            val view = parent.inflateViewHolder(R.layout.item_pdp_review_product_header)
            ProductHeaderViewHolder(view)
        }

        PdpViewType.REVIEW_OPINION.ordinal -> {
            val view = parent.inflateViewHolder(R.layout.item_pdp_review_opinion)
            OpinionViewHolder(view)
        }

        PdpViewType.REVIEW_REFRESH_ERROR.ordinal -> {
            val view = parent.inflateViewHolder(R.layout.item_pdp_review_refresh_error)
            RefreshErrorViewHolder(view)
        }

        else -> throw IllegalArgumentException()
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        getItem(position)?.let(holder::bind)
    }

    // Payloads are not inspected, so a partial update such as the upvote change with a Unit
    // payload rebinds the whole row.
    override fun onBindViewHolder(
        holder: ReviewViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        getItem(position)?.let(holder::bind)
    }

    // Binds the store-level rating summary; the cast in bind throws ClassCastException if the item
    // is not a StoreHeader.
    inner class StoreHeaderViewHolder(itemView: View) : ReviewViewHolder(itemView) {

        private val binding = ItemPdpReviewStoreHeaderBinding.bind(itemView)

        override fun bind(item: PdpReviewUiModel) {
            with(item as PdpReviewUiModel.StoreHeader) {
                with(binding) {
                    ratingViewStore.rating = storeRating
                    // Locale.US forces a dot separator with one decimal, so 4.67 becomes "4.7".
                    textViewStoreRating.text =
                        String.format(Locale.US, "%.1f", storeRating)

                    // Groups thousands using the project's BRAZIL locale, then passes the grouped
                    // number into the string resource.
                    val allRatings = String.format(
                        ela.cea.app.common.util.Locale.BRAZIL,
                        "%,d",
                        storeRatingQuantity
                    )

                    textViewStoreAllRatings.text = itemView.context.getString(
                        R.string.pdp_review_store_all_ratings_msg,
                        allRatings
                    )
                }
            }
        }

    }

    // Binds the product rating summary and wires the filter dropdown and the picture switch to
    // filterClick and photoFilterChanged.
    inner class ProductHeaderViewHolder(itemView: View) : ReviewViewHolder(itemView) {

        private val binding = ItemPdpReviewProductHeaderBinding.bind(itemView)

        override fun bind(item: PdpReviewUiModel) {
            with(item as PdpReviewUiModel.ProductHeader) {
                with(binding) {
                    ratingViewProduct.rating = productRating
                    textViewProductRating.text =
                        String.format(Locale.US, "%.1f", productRating)

                    textViewProductAllRatings.text = itemView.context.getString(
                        R.string.pdp_review_product_all_ratings_msg,
                        productRatingQuantity
                    )

                    textViewProductRecommendationPercentage.text = itemView.context.getString(
                        R.string.pdp_review_product_recommendation_percentage_msg,
                        productPercentage
                    )

                    // The filter group is shown only when the filter list has entries. The
                    // dropdown text is preset to the selected filter with filtering turned off, so
                    // no suggestion popup opens.
                    groupFilter.visibility = if (!filters.isNullOrEmpty()) {
                        selectedFilter?.let { filter ->
                            autoCompleteFilter.setText(filter.text, false)
                        }
                        autoCompleteFilter.setAdapter(
                            PdpReviewFilterAdapter(itemView.context, filters)
                        )
                        // position indexes the same filters list given to the dropdown adapter, so
                        // a click maps back to its model.
                        autoCompleteFilter.setOnItemClickListener { _, _, position, _ ->
                            filterClick(this@PdpReviewAdapter, filters[position])
                        }
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

                    // Visibility is reset here because holders are recycled and the null branch
                    // may have hidden this view on an earlier bind.
                    textViewSwitchTitle.visibility = View.VISIBLE
                    // isPictureFilterEnabled is a nullable Boolean. True shows the switch, false
                    // shows a message naming the current filter, and null hides both views.
                    when (isPictureFilterEnabled) {
                        true -> {
                            textViewSwitchTitle.setText(R.string.pdp_review_picture_switch_enable)
                            switchPicturesFirst.isChecked = isPictureFilterChecked
                            switchPicturesFirst.setOnCheckedChangeListener { _, isChecked ->
                                photoFilterChanged(
                                    this@PdpReviewAdapter,
                                    isChecked
                                )
                            }
                            switchPicturesFirst.visibility = View.VISIBLE
                        }

                        false -> {
                            // The selected filter's text is lowercased with Locale.ROOT; with no
                            // selection, DEFAULT_FILTER_TEXT fills the message.
                            textViewSwitchTitle.text = itemView.context.getString(
                                R.string.pdp_review_picture_switch_disable,
                                selectedFilter?.text?.lowercase(Locale.ROOT) ?: DEFAULT_FILTER_TEXT
                            )
                            switchPicturesFirst.visibility = View.GONE
                        }

                        null -> {
                            switchPicturesFirst.visibility = View.GONE
                            textViewSwitchTitle.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    // Binds one review; each holder owns its own horizontal picture adapter, which reports taps
    // through imageClick.
    inner class OpinionViewHolder(itemView: View) : ReviewViewHolder(itemView) {

        private val binding = ItemPdpReviewOpinionBinding.bind(itemView)
        private val adapter = PdpReviewPictureAdapter(imageClick)

        /**
         * The layout manager and adapter are set once per holder, so a rebind only submits a new
         * image list.
         */
        init {
            with(binding.recyclerViewPictures) {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@OpinionViewHolder.adapter
            }
        }

        /**
         * Flips the like state and adjusts the count on the model object itself; for example, an
         * unselected count of 5 becomes a selected 6. It then rebinds this row with a Unit payload
         * and reports the new state through upvoteClick. Because the model is changed in place,
         * the rebound row reads the new values.
         */
        private fun onUpvoteClick(opinion: PdpReviewUiModel.Opinion) = with(opinion) {
            upvoteSelected = !upvoteSelected
            upvoteCount = if (upvoteSelected) upvoteCount + 1 else upvoteCount - 1
            this@PdpReviewAdapter.notifyItemChanged(bindingAdapterPosition, Unit)
            upvoteClick?.invoke(id, upvoteSelected)
        }

        /**
         * Applies the given font across the whole text; empty text gets a zero-length span.
         */
        private fun createSpannableString(text: String, @FontRes fontResId: Int) =
            SpannableString(text).apply {
                setSpan(getTypefaceSpan(fontResId), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        /**
         * Builds "userName - createdAt" with the name in the bold font and the date in the regular
         * one.
         */
        private fun createUserText(userName: String, createdAt: String) =
            SpannableStringBuilder()
                .append(createSpannableString(userName, ela.cea.sdk.components.R.font.greycliffcf_700_bold))
                .append(" - ")
                .append(createSpannableString(createdAt, ela.cea.sdk.components.R.font.greycliffcf_400_regular))
                .let(SpannableString::valueOf)

        /**
         * requireNotNull throws IllegalArgumentException if the font resource cannot be loaded.
         */
        private fun getTypefaceSpan(@FontRes fontResId: Int) =
            CustomTypefaceSpan(
                requireNotNull(ResourcesCompat.getFont(itemView.context, fontResId))
            )

        override fun bind(item: PdpReviewUiModel) {
            with(item as PdpReviewUiModel.Opinion) {
                with(binding) {
                    ratingView.rating = rating
                    // A blank or whitespace-only title falls back to the empty-title string.
                    textViewTitle.text = title.takeIf { it.trim().isNotEmpty() }
                        ?: itemView.context.getString(R.string.pdp_review_product_empty_title)
                    // The list is resubmitted only when there are images; otherwise the view is
                    // hidden and keeps its previous list.
                    if (hasImages) adapter.submitList(images)
                    recyclerViewPictures.visibility = if (hasImages) View.VISIBLE else View.GONE
                    textViewUser.text = createUserText(userName, createdAt)
                    textViewUpvoteCount.text = upvoteCount.toString()
                    buttonUpvote.isSelected = upvoteSelected
                    // The listener captures the item bound now, so after a rebind clicks act on
                    // the newly bound model.
                    buttonUpvote.setOnClickListener {
                        onUpvoteClick(item)
                    }
                }
            }
        }

    }

    // Its button calls retryHeader; it keeps the base no-op bind because the row shows no item
    // data.
    inner class RefreshErrorViewHolder(itemView: View) : ReviewViewHolder(itemView) {

        private val binding = ItemPdpReviewRefreshErrorBinding.bind(itemView)

        init {
            binding.button.setOnClickListener { retryHeader.invoke() }
        }

    }

    // bind defaults to doing nothing, so holders that show no item data need not override it.
    abstract class ReviewViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        open fun bind(item: PdpReviewUiModel) = Unit

    }

    companion object {

        private const val DEFAULT_FILTER_TEXT = "recentes"

        private val REVIEW_DIFF_CALLBACK = object : DiffUtil.ItemCallback<PdpReviewUiModel>() {

            // Rows count as the same item whenever their viewType matches; DiffUtil then uses
            // equality to decide whether a row needs rebinding.
            override fun areItemsTheSame(
                oldItem: PdpReviewUiModel,
                newItem: PdpReviewUiModel
            ) = oldItem.viewType == newItem.viewType

            // Relies on the models' equals to detect changed content.
            override fun areContentsTheSame(
                oldItem: PdpReviewUiModel,
                newItem: PdpReviewUiModel
            ) = oldItem == newItem

        }

    }

}
