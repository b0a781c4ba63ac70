/*
 * Holds the list state shared by text-selection adapters: each item's selectedImages flag is its
 * selection, and the counts and selected sublists come from filtering listSelections. Subclass
 * view holders report the current selection through OnItemSelected.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

abstract class BaseTextSelectionAdapter<T : RecyclerView.ViewHolder> constructor(val onItemSelected: OnItemSelected) :
    RecyclerView.Adapter<T>() {

    /**
     * Filters the whole list on every call, so the count always reflects flags changed in place.
     */
    fun getCountSelectedItens(): Int {
        val selectedValues = getSelected()
        return selectedValues.size
    }

    var listSelections: List<QuizzFieldItemsResult> = emptyList()

    override fun getItemCount(): Int = listSelections.size

    fun getSelected() = listSelections.filter {
        it.selectedImages
    }

    abstract inner class BaseTextSelectionViewHolder(internal val root: View) :
        RecyclerView.ViewHolder(root) {
        var itemPosition: Int = 0
        val context: Context = root.context

        /**
         * Sends every currently selected item, not only the one tapped, as a fresh filtered list.
         */
        fun getSelectedValue() {
            onItemSelected.onItemSelected(
                listSelections.filter {
                    it.selectedImages
                }
            )
        }

        abstract fun bind(item: QuizzFieldItemsResult, position: Int)
        abstract fun configureContainerClick()
    }

    /**
     * Holders change selectedImages on these same item objects, so the caller's items carry the
     * selection state; every row is rebound.
     */
    fun setData(data: List<QuizzFieldItemsResult>) {
        listSelections = data
        notifyDataSetChanged()
    }

    interface OnItemSelected {
        fun onItemSelected(items: List<QuizzFieldItemsResult>)
        /**
         * Receives a message ready to show the user when a tap would go past the selection limit.
         */
        fun onMaxExcept(message: String)
    }

}
