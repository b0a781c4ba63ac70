/*
 * Base RecyclerView adapter for brand tiles, where each item's selectedImages flag is its
 * selection state. Subclasses create view holders that bind items and wire clicks. The holder
 * helpers switch the container border between the checked and unchecked drawables and gather the
 * selected items to report through OnBrandItemSelected. setImageList replaces the list and redraws
 * every row, and the selection is always found by scanning the list in order.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.brandSelection.adapters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemBrandSelectionQuizzBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

abstract class BaseBrandSelectionAdapter<T : RecyclerView.ViewHolder>(
    val onBrandItemSelected: OnBrandItemSelected
) : RecyclerView.Adapter<T>() {

    /**
     * Empty until setImageList is called. View holders change the items' flags in place.
     */
    var imagesList: List<QuizzFieldItemsResult> = listOf()

    /**
     * onItemSelected receives every item selected so far, and onMaxExcept receives a message to
     * show when a pick is refused.
     */
    interface OnBrandItemSelected {
        fun onItemSelected(itemsList: MutableList<QuizzFieldItemsResult>)
        fun onMaxExcept(message: String)
    }

    abstract inner class BaseImageSelectionViewHolder(
        val binding: ItemBrandSelectionQuizzBinding
    ) : RecyclerView.ViewHolder(
        binding.root
    ) {

        abstract fun bind(item: QuizzFieldItemsResult)

        abstract fun configureContainerClick()

        val selectedItems = mutableListOf<Boolean>()

        fun applyDrawable() {
            binding.brandContainer.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.checked_quizz_item_border
            )
        }

        fun removeDrawable() {
            binding.brandContainer.background = ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.unchecked_quizz_item_border
            )
        }

        /**
         * Builds a new list of every item whose flag is true, in list order, and sends it to the
         * listener, so the listener gets the whole selection and not just the tapped item.
         */
        fun getSelectedValue() {
            val result = mutableListOf<QuizzFieldItemsResult>()
            imagesList.forEach {
                if (it.selectedImages) {
                    result.add(it)
                }
            }
            onBrandItemSelected.onItemSelected(result)
        }

    }

    /**
     * Does the same scan as getSelectedValue but returns the result instead of reporting it. It is
     * open so subclasses can override it.
     */
    open fun getSelectedImage(): List<QuizzFieldItemsResult> {
        return mutableListOf<QuizzFieldItemsResult>().let { result ->
            imagesList.forEach {
                if (it.selectedImages) {
                    result.add(it)
                }
            }
            return@let result
        }
    }

    fun applyDrawableInItemPosition(
        position: Int,
        holder: BaseImageSelectionViewHolder
    ) {
        // The border is set from the item's flag at bind time, so a recycled row does not keep the
        // border of the item it showed before.
        if (imagesList[position].selectedImages) {
            holder.binding.brandContainer.background = ContextCompat.getDrawable(
                holder.binding.brandContainer.context,
                R.drawable.checked_quizz_item_border
            )
        } else {
            holder.binding.brandContainer.background = ContextCompat.getDrawable(
                holder.binding.brandContainer.context,
                R.drawable.unchecked_quizz_item_border
            )
        }
    }

    override fun getItemCount() = imagesList.size

    open fun setImageList(imageList: MutableList<QuizzFieldItemsResult>) {
        // Keeps a reference to the caller's list, so flag changes made by the holders show in that
        // list as well.
        this.imagesList = imageList
        notifyDataSetChanged()
    }
}
