/*
 * Builds and binds the header row of a filter section: a title, a subtitle summarizing the
 * selected options, and an open/close icon. A click flips the icon at once and passes the new
 * expanded state to the adapter, which then redraws the list.
 */
package com.cysario.appcea.refactoring.feature.showcase.refine.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutFilterHeaderItemBinding
import com.cysario.appcea.refactoring.feature.showcase.refine.model.FilterItem

internal class RefineHeaderViewHolder(
        private val binding: LayoutFilterHeaderItemBinding,
        private val itemAction: (isExpanded: Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set in bind before setExpandableImage uses it, so it is non-null whenever the icon is drawn.
     */
    private var resources: Resources? = null

    private fun setExpandableImage(isExpanded: Boolean) {
        binding.layFilterItemGroupIvAction.setImageDrawable(
                resources!!.getDrawable(
                        if (isExpanded) {
                            R.drawable.ic_fechar_categoria
                        } else {
                            R.drawable.ic_abrir_categorias
                        }
                )
        )
    }

    fun bind(isExpanded: Boolean, filterName: String, selectedItems: List<FilterItem>) {
        resources = itemView.context.resources
        binding.layFilterItemGroupTvTitle.text = filterName
        binding.layFilterItemGroupTvSubtitle.text =
            getSelectedFormatterText(
                selectedItems = selectedItems,
                resources = resources!!
            )
        setExpandableImage(isExpanded)
        // The listener captures this bind's isExpanded. It stays current because the adapter's
        // isExpanded setter calls notifyDataSetChanged, which rebinds the row with the new value.
        itemView.setOnClickListener {
            val show = isExpanded.not()
            // Updates the icon immediately rather than waiting for the rebind.
            setExpandableImage(show)
            itemAction(show)
        }
    }

    companion object {
        fun create(parent: ViewGroup, itemAction: (Boolean) -> Unit): RefineHeaderViewHolder =
                RefineHeaderViewHolder(
                        LayoutFilterHeaderItemBinding.inflate(
                                LayoutInflater.from(parent.context),
                                parent,
                                false
                        ),
                        itemAction
                )
    }
}
