/*
 * Shows one highlight-tag image in a RecyclerView, or nothing when no model is set. Assigning
 * uiModel goes through SingleItemDelegate, which notifies this adapter only when the value
 * actually changes, with payloads off. getItemCount then reports one row or zero. Binding fills
 * the URL template's placeholders, loads the image with Glide and routes taps to onClick only when
 * the model has a link.
 */
package com.cysario.appcea.ui.activity.pdp.adapter.highlighttag

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemPdpHighlightTagBinding
import com.cysario.appcea.ui.activity.gamification.util.ScreenHelper
import com.cysario.appcea.ui.activity.pdp.adapter.PdpViewType
import ela.cea.app.common.util.extension.inflateViewHolder

class PdpHighlightTagAdapter(
    private val onClick: (link: String) -> Unit
) : RecyclerView.Adapter<PdpHighlightTagAdapter.ViewHolder>() {

    var uiModel: HighlightTagUiModel? by SingleItemDelegate(null, this, false)

    override fun getItemCount(): Int {
        return if (uiModel != null) {
            1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return PdpViewType.HIGHLIGHT_TAG.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        uiModel?.let { uiModel ->
            holder.bind(uiModel)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(parent.inflateViewHolder(R.layout.item_pdp_highlight_tag))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemPdpHighlightTagBinding.bind(itemView)

        private val imageView = binding.imageViewHighlightTag

        fun bind(uiModel: HighlightTagUiModel) {
            // Every occurrence of {os} and {resolution} is replaced; a URL with neither
            // placeholder loads unchanged.
            val dpiWithPx: String = ScreenHelper.getResolutionDirName()
            val imageUrl = uiModel
                .url
                .replace("{os}", "android")
                .replace("{resolution}", dpiWithPx)
            Glide.with(itemView.context)
                .load(imageUrl)
                .into(imageView)

            if (uiModel.link != null) {
                imageView.setOnClickListener {
                    onClick(uiModel.link)
                }
            } else {
                // Holders are reused, so a holder that earlier showed a linked tag would otherwise
                // keep its old click target.
                imageView.setOnClickListener(null)
                imageView.isClickable = false
            }
        }
    }
}
