/*
 * Shows a list of label pairs as tappable tags in a RecyclerView. When the list is non-empty, one
 * null entry is added after the pairs. Each holder captures the callback that is current when the
 * holder is created, so setAction must be called before any holders exist.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class FilterTagGroupAdapter : RecyclerView.Adapter<FilterTagGroupViewHolder>() {

    private var tagAction: (Pair<String, String>?) -> Unit = {}

    private val tags = mutableListOf<Pair<String, String>?>()

    override fun getItemCount(): Int = tags.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTagGroupViewHolder {
        return FilterTagGroupViewHolder.create(parent, tagAction)
    }

    override fun onBindViewHolder(holder: FilterTagGroupViewHolder, position: Int) {
        holder.bind(tags[position])
    }

    fun setAction(tagAction: (Pair<String, String>?) -> Unit) {
        this.tagAction = tagAction
    }

    fun setTags(tags: List<Pair<String, String>>) {
        this.tags.clear()
        if (tags.isNotEmpty()) {
            this.tags.addAll(tags)
            // The trailing null is bound as a distinct red, label-less tag, and tapping it passes
            // null to the action.
            this.tags.add(null)
        }
        notifyDataSetChanged()
    }
}
