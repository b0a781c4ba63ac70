/*
 * Holds one title row and writes the given string into its title text view on each bind.
 */
package com.cysario.appcea.refactoring.platform.components.productFiniteGrid.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemTitleBinding

class ProductFiniteTitleViewHolder(
    private val binding: ItemTitleBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String) {
        binding.tvTitle.text = title
    }

}
