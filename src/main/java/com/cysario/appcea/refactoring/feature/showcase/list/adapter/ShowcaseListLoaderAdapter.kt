/*
 * Shows a paging load-state row, creating one progress holder per row and passing each new
 * LoadState to it.
 */
package com.cysario.appcea.refactoring.feature.showcase.list.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class ShowcaseListLoaderAdapter: LoadStateAdapter<ShowcaseListLoaderViewHolder>() {
    override fun onBindViewHolder(holder: ShowcaseListLoaderViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ShowcaseListLoaderViewHolder = ShowcaseListLoaderViewHolder.create(parent)
}
