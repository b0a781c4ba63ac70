/*
 * Pages product cards from PagingData and passes card taps and favorite taps to the two callbacks
 * given at construction. Every row reports the SUCCESS view type. withLoadStateAdapters joins this
 * adapter and a footer into one ConcatAdapter and keeps the footer's state in step with paging.
 * updateItem changes the cached model in place and asks for a rebind, which is how a favorite
 * toggle becomes visible without a new page.
 */
package com.cysario.appcea.refactoring.platform.components.productCardView.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.ConcatAdapter
import com.cysario.appcea.databinding.ItemProductCardViewBinding
import com.cysario.appcea.refactoring.platform.components.productCardView.ProductCardModel
import com.cysario.appcea.refactoring.platform.components.productFiniteGrid.FiniteScrollViewType
import com.cysario.appcea.restruct.ui.adapter.BaseDiffUtil

class ProductCardAdapter(
    private val productOnClick: (ProductCardModel, Int) -> Unit,
    private val favoriteOnClick: (isFavorite: Boolean, ProductCardModel, Int) -> Unit
) : PagingDataAdapter<ProductCardModel, ProductCardViewHolder>(BaseDiffUtil()) {

    fun updateItem(position: Int, selected: Boolean) {
        // getItem returns null for a placeholder that is not loaded yet; in that case only the
        // rebind request runs.
        getItem(position)?.isFavorite = selected
        notifyItemChanged(position)
    }

    override fun getItemViewType(position: Int): Int {
        return FiniteScrollViewType.SUCCESS.ordinal
    }

    fun withLoadStateAdapters(footer: LoadStateAdapter<*>): ConcatAdapter {
        // With view type isolation off, the integers from getItemViewType here and from the
        // footer's getStateViewType reach the outer RecyclerView unchanged rather than being
        // remapped per child adapter.
        val config = ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        // The footer follows only the append state, so it reflects loading at the end of the list,
        // not refresh or prepend.
        addLoadStateListener { states -> footer.loadState = states.append }
        return ConcatAdapter(config, this, footer)
    }

    override fun onBindViewHolder(holder: ProductCardViewHolder, position: Int) {
        // A null item binds nothing, so the holder keeps whatever it showed last. The position
        // captured here is the one passed to favoriteOnClick.
        getItem(position)?.let { item ->
            val view = holder.bind(item, productOnClick)

            view.favoriteOnClick { isFavorite ->
                favoriteOnClick(isFavorite, item, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductCardViewHolder {
        val binding = ItemProductCardViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ProductCardViewHolder(binding)
    }
}
