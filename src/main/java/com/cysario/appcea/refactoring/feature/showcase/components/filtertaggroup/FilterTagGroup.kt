/*
 * Horizontal strip of filter tags backed by a RecyclerView adapter, kept hidden until it has tags.
 * setTags passes the list to the adapter and shows the group only when the list is non-empty.
 * onTagAction forwards a tap callback to the adapter.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.databinding.LayoutFilterTagGroupBinding
import com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.adapter.FilterTagGroupAdapter

class FilterTagGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val tagsAdapter = FilterTagGroupAdapter()

    private val binding = LayoutFilterTagGroupBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setups()
    }

    private fun setupRecycler() {
        binding.layFilterTagGroupRvGroup.apply {
            // Tags scroll sideways in normal, non-reversed order.
            val lm = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            layoutManager = lm
            adapter = tagsAdapter
        }
    }

    private fun setups() {
        setupRecycler()

        // After setup I hide myself. While setups don't apply or some really tag is adding, I always hide
        isVisible = false
    }

    fun onTagAction(tagAction: ((Pair<String, String>?) -> Unit)) {
        tagsAdapter.setAction(tagAction)
    }

    /**
     * Inside run the adapter is the receiver, so this setTags call goes to the adapter's method
     * instead of recursing into this one.
     */
    fun setTags(tags: List<Pair<String, String>>) = tagsAdapter.run {
        setTags(tags)
        isVisible = tags.isEmpty().not()
    }

}
