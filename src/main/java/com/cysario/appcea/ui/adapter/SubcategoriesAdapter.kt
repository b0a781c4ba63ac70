/*
 * Shows subcategories as rows where the position stored in selectedPosition is drawn active, with
 * a visible bar and full opacity, and the others without the bar at 75% opacity. A tap rebinds the
 * previously selected row, stores the new position, highlights the tapped row directly and then
 * tells the listener. itemsList has no notifying setter, so after replacing it the caller must
 * notify the adapter itself.
 */
package com.cysario.appcea.ui.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemShowcaseCarouselBinding
import com.cysario.appcea.domian.model.CategoryViewModel
import ela.cea.app.common.util.extension.inflateViewHolder

class SubcategoriesAdapter(private val listener: OnSubcategorySelected) :
    RecyclerView.Adapter<SubcategoriesAdapter.SubcategoryVH>() {


    var itemsList: List<CategoryViewModel> = ArrayList()


    /**
     * Starts at 0, so the first row shows as selected before any tap. selectPosition only stores
     * the value and redraws nothing by itself.
     */
    private var selectedPosition = 0


    override fun getItemCount(): Int {
        return this.itemsList.size
    }

    /**
     * Ids come from the model's hashCode, so two equal models give the same id.
     */
    override fun getItemId(position: Int): Long {
        return this.itemsList[position].hashCode().toLong()
    }

    fun selectPosition(position: Int) {
        this.selectedPosition = position
    }

    override fun onBindViewHolder(holder: SubcategoryVH, position: Int) {
        holder.bind(this.itemsList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubcategoryVH {
        return SubcategoryVH(parent.inflateViewHolder(R.layout.item_showcase_carousel))
    }


    inner class SubcategoryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemShowcaseCarouselBinding.bind(itemView)

        fun bind(categoryViewModel: CategoryViewModel) {

            val name = categoryViewModel.name

            this.binding.txtCarouselTitle.text = name

            if (this.adapterPosition == selectedPosition) {
                selectPosition(this.adapterPosition)
                this.toggleSelection(true)
            } else {
                this.toggleSelection(false)
            }

            // The click captures this row's model, but the position is read from the holder when
            // the click happens, inside onItemSelected.
            this.itemView.setOnClickListener { view ->
                onItemSelected(
                    this@SubcategoriesAdapter,
                    this,
                    categoryViewModel,
                    view
                )
            }
        }

        private fun onItemSelected(adapter: SubcategoriesAdapter, vh: SubcategoryVH, model: CategoryViewModel, view: View) {
            // The row selected before is bound again, so it shows as not selected.
            adapter.notifyItemChanged(adapter.selectedPosition)
            // Stored before the listener runs, so a rebind triggered by the listener already sees
            // the new selection.
            adapter.selectPosition(vh.adapterPosition)
            vh.toggleSelection(true)
            adapter.listener.onSubcategorySelected(model)
        }

        private fun toggleSelection(isActive: Boolean) {
            if (isActive) {
                this.binding.viewCarouselActivebar.visibility = View.VISIBLE
                this.binding.txtCarouselTitle.alpha = 1f
            } else {
                this.binding.viewCarouselActivebar.visibility = View.GONE
                this.binding.txtCarouselTitle.alpha = .75f
            }

        }


    }


    interface OnSubcategorySelected {
        fun onSubcategorySelected(subcategorySelected: CategoryViewModel)
    }
}
