/*
 * Lists review picture thumbnails with ListAdapter, which diffs each submitted list through
 * PICTURE_DIFF_CALLBACK. Each holder loads its thumbnail with Glide and, on tap, passes imageClick
 * the tapped position and the full-size image URLs of the whole current list.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.review

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpReviewPictureBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpReviewPictureAdapter(
    private val imageClick: (position: Int, pictureUrls: List<String>) -> Unit,
) : ListAdapter<PdpReviewUiModel.Opinion.Picture, PdpReviewPictureAdapter.ViewHolder>(PICTURE_DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from currentList, the list the differ last applied.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_review_picture))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpReviewPictureBinding.bind(itemView)
        private val imageViewPicture = binding.imageViewUserPicture

        fun bind(pictureUiModel: PdpReviewUiModel.Opinion.Picture) {
            // A new load into the same ImageView replaces any earlier request when a holder is
            // rebound.
            Glide.with(itemView.context)
                .load(pictureUiModel.thumbnailUrl)
                .into(imageViewPicture)

            imageViewPicture.setOnClickListener {
                // Built at click time, so it reflects the latest submitted list; the holder's current
                // position indexes into it since both follow currentList order.
                val imageUrls = currentList.map(PdpReviewUiModel.Opinion.Picture::imageUrl)
                val clickedPosition = bindingAdapterPosition
                // An empty list or a position outside it skips the callback.
                if (clickedPosition in imageUrls.indices) {
                    // E.g. with three pictures, tapping the second calls imageClick(1, [imageUrl0,
                    // imageUrl1, imageUrl2]).
                    imageClick(clickedPosition, imageUrls)
                }
            }
        }
    }

    companion object {
        /**
         * Both checks compare with equals, so a picture with any changed field counts as a
         * different item and is removed and reinserted rather than updated in place.
         */
        private val PICTURE_DIFF_CALLBACK = object : DiffUtil.ItemCallback<PdpReviewUiModel.Opinion.Picture>() {
            override fun areContentsTheSame(
                oldItem: PdpReviewUiModel.Opinion.Picture,
                newItem: PdpReviewUiModel.Opinion.Picture,
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PdpReviewUiModel.Opinion.Picture,
                newItem: PdpReviewUiModel.Opinion.Picture,
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
