/*
 * Base for the single- and multi-choice image adapters. It holds the item list, whose per-item
 * `selectedImages` flags are the selection state, and draws each row's checked or unchecked border
 * from that flag. It reports every selected item to the `OnImageItemSelected` callback. Subclasses
 * create holders, bind rows and decide how a click changes the flags.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.imageSelection.adapters

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemImageSelectionQuizzBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

abstract class BaseImageSelectionAdapter<T : RecyclerView.ViewHolder>(val onImageItemSelected: OnImageItemSelected): RecyclerView.Adapter<T>() {
    /**
     * `setImageList` stores the caller's list without copying it, so flag changes made here show
     * up in the same item objects held elsewhere.
     */
    var imagesList = emptyList<QuizzFieldItemsResult>()

    /**
     * Declared inner so holders can read the adapter's `imagesList` and callback directly.
     */
    abstract inner class BaseImageSelectionViewHolder(val binding: ItemImageSelectionQuizzBinding) : RecyclerView.ViewHolder(binding.root) {
        val selectedItems = mutableListOf<Boolean>()
        abstract fun configureContainerClick()
        abstract fun bind(item: QuizzFieldItemsResult)
        fun applyDrawable(){
            val context = binding.root.context
            binding.imageContainer.background = ContextCompat.getDrawable(context,
                R.drawable.checked_quizz_item_border
            )
        }

        fun removeDrawable(){
            val context = binding.root.context
            binding.imageContainer.background = ContextCompat.getDrawable(context,
                R.drawable.unchecked_quizz_item_border
            )
        }

        // Sends every selected item, not only this row, so the receiver gets the whole current
        // selection; an empty list means nothing is selected.
        fun getSelectedValue() {
            onImageItemSelected.onItemSelected(imagesList.filter { it.selectedImages })
        }
    }

    fun applyDrawableInItemPosition(position: Int, holder: BaseImageSelectionViewHolder){
        // The border is recomputed from the flag on each bind, which keeps recycled views from
        // showing another row's state.
        when(imagesList[position].selectedImages){
            true -> {
                holder.binding.imageContainer.background = ContextCompat.getDrawable(holder.binding.imageContainer.context,
                    R.drawable.checked_quizz_item_border
                )
            }
            false -> {
                holder.binding.imageContainer.background = ContextCompat.getDrawable(holder.binding.imageContainer.context,
                    R.drawable.unchecked_quizz_item_border
                )
            }
        }
    }

    override fun getItemCount() = imagesList.size
    open fun getSelectedImage() = imagesList.filter { it.selectedImages }
    open fun setImageList(imageList: List<QuizzFieldItemsResult>) {
        imagesList = imageList
        // A full refresh, since the new list may differ in both size and content.
        notifyDataSetChanged()
    }

    interface OnImageItemSelected {
        fun onItemSelected(itemsList: List<QuizzFieldItemsResult>)
    }

    companion object {
        const val LANDSCAPE_HEIGHT = 88
        const val LANDSCAPE_WIDTH = 148
        const val PORTRAIT_HEIGHT = 149
        const val PORTRAIT_WIDTH = 120
    }
}
