/*
 * Shows a paged coupon list in a RecyclerView, with footer rows after the coupons that either
 * offer loading more or show a loading spinner. addItems appends each page: it optionally clears
 * the list, drops any footer rows, inserts the coupons, then adds a load-more row unless the page
 * is the last. Tapping the load-more button goes through onLoadMore, which appends a loading row
 * before passing the button's label to the loadMore callback, and the next addItems call strips
 * both footer rows. Row types map to CouponsViewType ordinals, and coupon rows pass their button
 * labels to openDescription and copyText.
 */
package com.cysario.appcea.ui.activity.coupons.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getDrawableCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CouponLoadMoreBinding
import com.cysario.appcea.databinding.ItemCouponBinding
import com.cysario.appcea.restruct.util.extensions.view.setOnClickListenerWithThrottle
import com.cysario.appcea.ui.activity.coupons.model.CouponModel
import com.cysario.appcea.ui.activity.coupons.model.CouponsAdapterItems
import com.cysario.appcea.ui.activity.coupons.model.LoadMoreCouponModel
import com.cysario.appcea.ui.activity.coupons.model.LoadingCouponModel
import ela.cea.app.common.util.extension.getColorCompat
import ela.cea.app.common.util.extension.inflateViewHolder

@StabilityInferred(parameters = 0)
class CouponsAdapter(
    private val openDescription: (CouponModel, String) -> Unit,
    private val loadMore: (String) -> Unit,
    private val copyText: (String, String) -> Unit
) : RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder>() {
    /**
     * Holds coupons and footer markers in display order; each change below is paired with a notify
     * call so the RecyclerView stays in step with the list.
     */
    private val couponsList = mutableListOf<CouponsAdapterItems>()

    fun addItems(
        coupons: List<CouponModel>,
        isLastPage: Boolean,
        resetList: Boolean,
        showErrorOnLoadMore: Boolean = false
    ) {
        // Clearing first means a reset page starts at position 0.
        if (resetList) clearItems()

        // Drops load-more and loading rows so new coupons land directly after the existing coupons
        // rather than after a footer.
        removeFooter()

        // Example: with 10 coupons shown and 5 arriving, the insertion is reported at positions 10
        // to 14.
        val currentSize = couponsList.size
        couponsList.addAll(coupons)
        notifyItemRangeInserted(currentSize, coupons.size)

        // A load-more footer appears only while more pages remain, and showErrorOnLoadMore makes
        // it show the error state.
        if (!isLastPage) {
            addLoadMore(showErrorOnLoadMore)

        }
    }

    private fun addLoadMore(showErrorOnLoadMore: Boolean) {
        couponsList.add(LoadMoreCouponModel(showErrorOnLoadMore))
        notifyItemInserted(couponsList.lastIndex)
    }

    private fun clearItems() {
        val quantity = couponsList.size
        couponsList.clear()
        notifyItemRangeRemoved(0, quantity)
    }

    /**
     * Called from the load-more button; the loading row goes after the load-more row, which stays
     * until the next addItems removes both.
     */
    internal fun onLoadMore(label: String) {
        couponsList.add(LoadingCouponModel())
        notifyItemInserted(couponsList.lastIndex)
        loadMore(label)
    }

    /**
     * Only the last item is checked to decide whether footers exist; when it is a footer, every
     * non-coupon row is removed and a full refresh is sent because removed positions aren't
     * tracked. An empty list gives null, which passes as CouponModel? and changes nothing.
     */
    private fun removeFooter() {
        val lastItem = couponsList.lastOrNull()
        if (lastItem !is CouponModel?) {
            couponsList.removeAll {
                it !is CouponModel
            }
            notifyDataSetChanged()
        }
    }


    override fun getItemCount() = couponsList.size

    /**
     * Anything that is neither a coupon nor a load-more marker, such as LoadingCouponModel, maps
     * to the loading row.
     */
    override fun getItemViewType(position: Int) =
        when (couponsList[position]) {
            is CouponModel -> CouponsViewType.COUPON.ordinal
            is LoadMoreCouponModel -> CouponsViewType.LOAD_MORE.ordinal
            else -> CouponsViewType.LOADING.ordinal
        }

    /**
     * The item type checks skip binding when the item at this position is missing or of a
     * different kind than the holder.
     */
    override fun onBindViewHolder(holder: CouponsViewHolder, position: Int) {

        when (holder) {
            is CouponViewHolder -> {
                val item = couponsList.getOrNull(position)
                item?.let {
                    if (item is CouponModel) holder.bind(item)
                }
            }

            is LoadMoreViewHolder -> {
                val item = couponsList.getOrNull(position)
                item?.let {
                    if (item is LoadMoreCouponModel)
                        holder.bind(item.showErrorOnLoadMore)
                }
            }

            is LoadingViewHolder -> Unit
        }
    }

    /**
     * viewType is an ordinal from getItemViewType; the load-more holder's click is routed through
     * onLoadMore so the loading row is added before the callback runs.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponsViewHolder {
        return when (viewType) {
            CouponsViewType.COUPON.ordinal -> CouponViewHolder(
                parent.inflateViewHolder(R.layout.item_coupon),
                openDescription,
                copyText
            )

            CouponsViewType.LOAD_MORE.ordinal -> LoadMoreViewHolder(
                parent.inflateViewHolder(R.layout.coupon_load_more)
            ) {
                onLoadMore(it)
            }

            else -> LoadingViewHolder(
                parent.inflateViewHolder(R.layout.item_pdp_review_loading)
            )
        }
    }

    /**
     * Sealed, so the when in onBindViewHolder covers all three holders without an else branch.
     */
    @StabilityInferred(parameters = 0)
    sealed class CouponsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    @StabilityInferred(parameters = 0)
    class CouponViewHolder(
        itemView: View,
        private val openDescription: (CouponModel, String) -> Unit,
        private val copyTextAction: (String, String) -> Unit
    ) : CouponsViewHolder(itemView) {
        private val binding = ItemCouponBinding.bind(itemView)

        fun bind(
            coupon: CouponModel
        ) = with(binding) {
            tvTitle.text = coupon.title
            tvSubtitle.text = coupon.subtitle
            tvExpireDate.text = coupon.endDate
            tvCoupon.text = coupon.code
            tvDescription.text = coupon.summary

            // Expired coupons get disabled views and no more-info link.
            clCoupon.isClickable = !coupon.isExpired
            tvTitle.isEnabled = !coupon.isExpired
            tvSubtitle.isEnabled = !coupon.isExpired
            tvCopy.isEnabled = !coupon.isExpired
            tvCoupon.isEnabled = !coupon.isExpired
            btnCoupon.isEnabled = !coupon.isExpired
            tvMoreInfo.visibility = if (!coupon.isExpired) View.VISIBLE else View.GONE

            // Colors and icon are set in both branches because holders are recycled and would
            // otherwise keep the previous coupon's look.
            if (coupon.isExpired) {
                val disabledColor =
                    root.context.getColorCompat(R.color.neutralLight)
                tvExpireDate.setTextColor(disabledColor)
                tvDescription.setTextColor(disabledColor)
                icCoupon.setImageDrawable(
                    root.context.getDrawableCompat(R.drawable.ic_coupon_ticket_disabled)
                )

                tvExpireDate.setTextColor(disabledColor)
                tvExpireDateLabel.setTextColor(disabledColor)
            } else {
                tvDescription.setTextColor(root.context.getColorCompat(R.color.neutralDarker))
                icCoupon.setImageDrawable(
                    root.context.getDrawableCompat(R.drawable.ic_coupon_ticket)
                )

                // The copy callback gets the coupon code together with the text of tvCopy as its
                // label.
                btnCoupon.setOnClickListenerWithThrottle {
                    val label = tvCopy.text.toString()
                    copyTextAction(coupon.code, label)
                }
                tvMoreInfo.setOnClickListenerWithThrottle {
                    val label = tvMoreInfo.text.toString()
                    openDescription(coupon, label)
                }
                // Expiring coupons show the date and its label in the alert color; other active
                // coupons get a neutral date and a primary-colored label.
                if (coupon.isExpiring) {
                    tvExpireDate.setTextColor(root.context.getColorCompat(R.color.alert_dark))
                    tvExpireDateLabel.setTextColor(root.context.getColorCompat(R.color.alert_dark))
                } else {
                    tvExpireDate.setTextColor(root.context.getColorCompat(R.color.neutralDarker))
                    tvExpireDateLabel.setTextColor(root.context.getColorCompat(R.color.primaryDark))
                }
            }
        }
    }

    @StabilityInferred(parameters = 0)
    class LoadMoreViewHolder(
        itemView: View,
        private val loadMore: (String) -> Unit
    ) : CouponsViewHolder(itemView) {
        private val binding = CouponLoadMoreBinding.bind(itemView)

        fun bind(
            showErrorOnLoadMore: Boolean
        ) = with(binding) {

            // The error message and the retry wording appear together when the previous load
            // failed.
            tvErrorMessage.isVisible = showErrorOnLoadMore
            val message = if (showErrorOnLoadMore) {
                R.string.coupons_load_more_error_button
            } else {
                R.string.coupons_load_more_button
            }
            btnFeedbackAction.text = root.context.getString(message)
            // The label passed on is the button's current text, so it carries either the normal or
            // the error wording.
            btnFeedbackAction.setOnClickListenerWithThrottle {
                val label = btnFeedbackAction.text.toString()
                loadMore(label)
            }

        }
    }

    /**
     * Spinner row with no binding; onBindViewHolder does nothing for it.
     */
    @StabilityInferred(parameters = 0)
    class LoadingViewHolder(itemView: View) : CouponsViewHolder(itemView)
}
