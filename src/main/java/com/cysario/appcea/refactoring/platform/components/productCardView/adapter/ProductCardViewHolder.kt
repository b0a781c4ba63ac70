/*
 * Puts one product model into the ProductCardView of the item layout and wires the card tap. It
 * returns that view so the adapter can attach further listeners, such as the favorite toggle.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView.adapter

import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.databinding.ItemProductCardViewBinding
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardModel
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardView

class ProductCardViewHolder(
    private val binding: ItemProductCardViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        model: ProductCardModel,
        productOnClick: (ProductCardModel, position: Int) -> Unit
    ): ProductCardView {
        val view = binding.productCardView
        view.setup(model)

        // bindingAdapterPosition is read when the click happens, not at bind time, so it reflects
        // moves since binding. It is NO_POSITION (-1) if the holder is no longer in the adapter.
        view.cardOnClickListener = { productOnClick(it, bindingAdapterPosition) }

        return view
    }
}
