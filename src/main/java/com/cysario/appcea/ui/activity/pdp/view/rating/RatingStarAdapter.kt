/*
 * Binds a list of star models to image rows, drawing each star as empty, full or partly filled.
 * For a partial star it decodes the filled drawable, crops its left part to the star's fraction
 * and shows it together with a tinted empty icon. Lists are compared by whole-value equality.
 */
package com.cysario.appcea.ui.activity.pdp.view.rating

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemRatingStarBinding
import ela.cea.app.common.util.extension.inflateViewHolder

internal class RatingStarAdapter :
    ListAdapter<RatingStarModel, RatingStarAdapter.ViewHolder>(RATING_DIFF_CALLBACK) {

    /**
     * Only one view type exists, so the layout id serves as its key.
     */
    override fun getItemViewType(position: Int): Int = R.layout.item_rating_star

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(parent.inflateViewHolder(R.layout.item_rating_star))

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding: ItemRatingStarBinding = ItemRatingStarBinding.bind(itemView)
        private val starView: AppCompatImageView = binding.imageViewStar
        private val maskView: AppCompatImageView = binding.imageViewMask

        fun bind(ratingStarModel: RatingStarModel) {
            with(ratingStarModel) {
                val viewParams = binding.root.layoutParams as RecyclerView.LayoutParams
                viewParams.width = iconSize
                viewParams.height = iconSize
                binding.root.layoutParams = viewParams

                // Reloading the filled resource also replaces any cropped bitmap set for a partial
                // star on an earlier bind of this reused holder.
                starView.setImageResource(iconFilled)
                maskView.setImageResource(iconEmpty)

                when (fraction) {
                    0f -> {
                        // Clears the tint a partial-star bind may have left on this reused view.
                        maskView.clearColorFilter()
                        maskView.visibility = View.VISIBLE
                        starView.visibility = View.GONE
                    }
                    1f -> {
                        maskView.visibility = View.GONE
                        starView.visibility = View.VISIBLE
                    }
                    else -> {
                        maskView.setColorFilter(ContextCompat.getColor(itemView.context, R.color.alert_light))

                        val options = BitmapFactory.Options().apply {
                            outHeight = iconSize
                            outWidth = iconSize
                        }
                        val bitmap = BitmapFactory.decodeResource(
                            itemView.context.resources,
                            iconFilled,
                            options
                        )

                        bitmap?.let {
                            val maskedBitmap = Bitmap.createBitmap(
                                it,
                                0,
                                0,
                                (it.width * fraction).toInt().coerceAtLeast(1),
                                it.height
                            )
                            starView.setImageBitmap(maskedBitmap)
                            // The full decoded bitmap is recycled once the cropped one has been
                            // made from it.
                            it.recycle()

                            maskView.visibility = View.VISIBLE
                            starView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Both checks use data-class equality, so a star whose fraction or icon changes counts as
         * a new item, and DiffUtil removes and inserts it rather than rebinding it in place.
         */
        private val RATING_DIFF_CALLBACK = object : DiffUtil.ItemCallback<RatingStarModel>() {
            override fun areItemsTheSame(
                oldItem: RatingStarModel,
                newItem: RatingStarModel
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: RatingStarModel,
                newItem: RatingStarModel
            ) = oldItem == newItem
        }
    }
}
