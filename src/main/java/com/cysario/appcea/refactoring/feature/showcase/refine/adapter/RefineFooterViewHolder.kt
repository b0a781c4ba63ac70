/*
 * Builds and binds the footer row that switches between showing the first few filter options and
 * showing all of them.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutFilterItemFooterBinding

internal class RefineFooterViewHolder(
        private val binding: LayoutFilterItemFooterBinding,
        private val itemAction: (seeMore: Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

    private fun getText(resources: Resources, seeMore: Boolean)
            : String = resources.getString(if (seeMore) R.string.see_less else R.string.see_more)

    /**
     * The label reads see-less while expanded. A click reports the opposite of the bound value,
     * and the adapter rebinds with the new state, so the next click flips it back.
     */
    fun bind(seeMore: Boolean) {
        val resources = itemView.context.resources
        binding.layFilterItemGroupTvTitle.text = getText(resources, seeMore)
        itemView.setOnClickListener { itemAction(seeMore.not()) }
    }

    companion object {
        /**
         * Inflates without attaching to parent, because RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup, itemAction: (Boolean) -> Unit): RefineFooterViewHolder =
                RefineFooterViewHolder(
                        LayoutFilterItemFooterBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ),
                        itemAction
                )
    }
}
