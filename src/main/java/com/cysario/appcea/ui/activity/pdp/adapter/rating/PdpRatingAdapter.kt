/*
 * Shows the product's star rating, reviewer count and an optional best-review excerpt as a single
 * RecyclerView row. Setting uiModel triggers SingleItemDelegate's insert, change or remove
 * notification at position 0, and the ViewHolder then binds the model. The moreReviews callback is
 * wired both to the rating view's click and to a colored link inside the review text. The review
 * is shortened by trimWithEllipsis before it is formatted into a string resource.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.rating

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpRatingBinding
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import com.cysario.appcea.ui.activity.pdp.view.rating.RatingView
import ela.cea.app.common.util.extension.inflateViewHolder
import ela.cea.app.common.util.extension.model.TextViewSpannableConfigs
import ela.cea.app.common.util.extension.setSpannableConfiguration
import kotlin.math.max
import kotlin.math.min

class PdpRatingAdapter(
    val moreReviews: () -> Unit
) : RecyclerView.Adapter<PdpRatingAdapter.ViewHolder>() {

    var uiModel by SingleItemDelegate<RatingUiModel?>(
        null,
        this
    )

    override fun getItemCount(): Int {
        // Any non-null model yields a row, even one with zero users or no review.
        return if (uiModel == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return PdpViewType.RATING_STARS.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        uiModel?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_rating))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpRatingBinding.bind(itemView)
        private val ratingView: RatingView = binding.ratingView
        private val usersTextView: TextView = binding.textViewUsers
        private val userBestReview: TextView = binding.textViewBestReview

        fun bind(uiModel: RatingUiModel) {

            usersTextView.text = itemView.context.getString(
                R.string.pdp_rating_users_label,
                uiModel.users
            )

            ratingView.rating = uiModel.rating

            // A blank or missing review hides the excerpt, and the rating view's click handler is
            // assigned only in this branch.
            if (uiModel.bestReview?.isNotBlank() == true) {

                ratingView.onClick = moreReviews

                // A rating of zero keeps the excerpt hidden and skips building its text, even when
                // a review exists.
                if (uiModel.rating > 0F) {
                    setBestReviewText(uiModel.bestReview)
                }

                userBestReview.visibility = if (uiModel.rating > 0F) View.VISIBLE else View.GONE

            } else userBestReview.visibility = View.GONE
        }

        private fun setBestReviewText(bestReview: String) {

            // The REVIEW_LINK_BUTTON label is styled in link_blue, and tapping it calls
            // moreReviews.
            val textConfig = TextViewSpannableConfigs(
                pattern = REVIEW_LINK_BUTTON,
                color = R.color.link_blue,
                action = { moreReviews() }
            )

            val review = trimWithEllipsis(bestReview, BEST_REVIEW_MAX_CHAR)

            userBestReview.text = itemView.context.getString(R.string.pdp_rating_best_review, review)

            userBestReview.setSpannableConfiguration(listOf(textConfig))
        }
    }

    // Cuts the text at the last space within maxChar characters and appends an ellipsis.
    private fun trimWithEllipsis(text: String, maxChar: Int): String {

        var result = text.trim()

        val newText = result.substring(0, min(result.length, maxChar))

        // Text already within maxChar after trimming is returned unchanged, with no ellipsis.
        if (result != newText) {

            val newTextIndex = max(
                0,
                min(newText.length, newText.lastIndexOf(" "))
            )

            if (newTextIndex < 0) {

                result = newText.substring(0, newTextIndex).takeIf { it.isNotEmpty() } ?: ""

                if (result.isNotEmpty() && text.length > result.length)
                    result += "…"

            } else {

                // Example: a 150-character review is first cut to 100 characters. If the last
                // space there is at index 95, the cut moves to min(95, 90) = 90, which gives 90
                // characters plus an ellipsis.
                result = newText.substring(
                    0,
                    min(newTextIndex, maxChar - 10)
                ) + "…"
            }
        }

        return result
    }

    companion object {
        /**
         * Measured on the trimmed text; the cut also stays 10 below this value.
         */
        private const val BEST_REVIEW_MAX_CHAR = 100
        private const val REVIEW_LINK_BUTTON = "Mais avaliações"
    }
}
