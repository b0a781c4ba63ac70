package com.cysario.appcea.restruct.ui.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * @param T Model: Model/Data with toString and equals overriden
 */
class BaseDiffUtil<T : Any> : DiffUtil.ItemCallback<T>() {
    private fun compare(oldItem: T, newItem: T) = oldItem == newItem
    override fun areContentsTheSame(oldItem: T, newItem: T) = compare(oldItem, newItem)
    /**
     * Identity also uses equals, so an item whose content changes counts as removed and re-added
     * rather than updated.
     */
    override fun areItemsTheSame(oldItem: T, newItem: T) = compare(oldItem, newItem)
}
