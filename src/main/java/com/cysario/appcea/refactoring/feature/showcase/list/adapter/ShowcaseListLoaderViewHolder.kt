/*
 * Inflates a progress row and toggles it from a paging LoadState. The progress root is the only
 * view this holder changes.
 */
package com.cysario.appcea.refactoring.feature.showcase.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.LayoutShowcaseItemProgressBinding

class ShowcaseListLoaderViewHolder(private val binding: LayoutShowcaseItemProgressBinding): RecyclerView.ViewHolder(binding.root) {
    fun bind(loadState: LoadState){
        // Only Loading shows the row. NotLoading and Error both hide it, so this holder displays
        // nothing for an error.
        binding.vCaProgressRoot.isVisible = loadState is LoadState.Loading;
    }

    companion object {
        fun create(parent: ViewGroup): ShowcaseListLoaderViewHolder {
            val view = LayoutShowcaseItemProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return ShowcaseListLoaderViewHolder(view)
        }
    }
}
