/*
 * Feeds paged products into ProductItemViewHolder rows and lets callers change the wish-list flag
 * of loaded products in place. Updates go by product id. The id is looked up in the current
 * snapshot, that Product's inWishList is changed directly, and the row is redrawn with
 * notifyItemChanged.
 */
package com.cysario.appcea.refactoring.feature.showcase.list.adapter

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.cysario.appcea.refactoring.feature.showcase.model.Product

class ShowcaseListAdapter(
    private val productClickAction: (Int, Product) -> Unit,
    private val wishListClickAction: (Int, Product, Boolean) -> Unit,
    ): PagingDataAdapter<Product, ProductItemViewHolder>(PRODUCT_COMPARATOR){
    companion object {
        /**
         * Rows match by id and their content is compared with equality, so a changed product that
         * keeps its id is rebound in its row.
         */
        private val PRODUCT_COMPARATOR = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: ProductItemViewHolder, position: Int) {
        val productItem = getItem(position)
        // A null item, such as a placeholder, is not bound, so the holder keeps whatever it last
        // showed.
        productItem?.let{
            holder.bind(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProductItemViewHolder.create(parent, productClickAction, wishListClickAction)

    /**
     * The row is notified even when getItem finds nothing at that index.
     */
    private fun updateItem(productIndex: Int, selected: Boolean) {
        val product = getItem(productIndex)
        product?.let {
            it.inWishList = selected
        }
        notifyItemChanged(productIndex)
    }

    fun updateItem(productId: String, selected: Boolean) {
        val items = snapshot().items
        // An id that is not in the snapshot leaves every row untouched.
        val productIndex = items.firstOrNull { it.id == productId }?.let { items.indexOf(it) }
        productIndex?.let {
            updateItem(it, selected)
        }
    }

    /**
     * Each loaded product is set to whether its id is in the list, so ids missing from it are
     * cleared. For example, ["a"] over products a and b marks a and unmarks b, with one row
     * refresh per product.
     */
    fun updateItems(updatedWishListProducts: List<String>) {
        snapshot().items.forEach { product ->
            updateItem(product.id, updatedWishListProducts.contains(product.id))
        }
    }
}
