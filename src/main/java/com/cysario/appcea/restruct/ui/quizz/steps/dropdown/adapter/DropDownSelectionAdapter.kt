/*
 * Shows each dropdown item as a row styled by its selectedImages flag and turns row clicks into
 * single-choice toggling. Binding sets the label, attaches the click listener and applies the
 * selected or unselected style. A click rewrites the flags in place on the shared items, reports
 * the clicked item through OnDropDownItemSelected and redraws every row so each style follows the
 * new flags.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dropdown.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemStepDropdownListBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

class DropDownSelectionAdapter(
    val onDropDownItemSelected: OnDropDownItemSelected
) : RecyclerView.Adapter<DropDownSelectionAdapter.DropDownViewHolder>() {

    /**
     * Every assignment, even of the same list, triggers a full redraw.
     */
    var items: List<QuizzFieldItemsResult> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: DropDownViewHolder, position: Int) {
        holder.bind(items[position])
        // The style is recomputed on every bind, because a recycled holder may still show the
        // previous row's style.
        holder.applyDrawable(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DropDownViewHolder(
        ItemStepDropdownListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    inner class DropDownViewHolder(
        internal val binding: ItemStepDropdownListBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuizzFieldItemsResult) {
            binding.textValue.text = item.label
            configureClick()
        }

        fun applyDrawable(position: Int) {
            if (items[position].selectedImages) styleWhenSelected() else styleWhenNotSelected()
        }

        // Index-to-flag pairs are copied before any change, so the click loop decides from the old
        // flags while it mutates items.
        private fun getPositionAndIfHaveSelectedItem() = mutableListOf<Pair<Int, Boolean>>().also { list ->
            items.forEachIndexed { index, quizzFieldItemsResult ->
                list += index to quizzFieldItemsResult.selectedImages
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        private fun configureClick() {
            // Example: row 0 is selected and row 2 is clicked. Pair (0,true) hits the third
            // branch, which clears row 0 and sets row 2. Pair (2,false) then sets row 2 again, so
            // only row 2 ends up selected. Clicking the only selected row clears it and leaves
            // none selected.
            binding.container.setOnClickListener { _ ->
                getPositionAndIfHaveSelectedItem().forEach {
                    when {
                        it.second && it.first == adapterPosition -> {
                            items[adapterPosition].selectedImages = false
                        }
                        !it.second && it.first == adapterPosition -> {
                            items[adapterPosition].selectedImages = true
                        }
                        it.second && it.first != adapterPosition -> {
                            items[it.first].selectedImages = false
                            items[adapterPosition].selectedImages = true
                        }
                        else -> Unit
                    }
                }

                // The clicked item is reported even when the click deselected it, and its flag
                // shows which case happened.
                onDropDownItemSelected.onItemSelected(items[adapterPosition])
                // A full redraw is used because up to two rows change style.
                notifyDataSetChanged()
            }
        }

        private fun styleWhenSelected() = with(binding) {
            container.setBackgroundColor(getColor(R.color.small_pink_spinner_background))
            textValue.setTextColor(getColor(R.color.pink_dropdown_text_color))
            selectorIndicator.visibility = View.VISIBLE
        }

        private fun styleWhenNotSelected() = with(binding) {
            container.setBackgroundColor(getColor(R.color.white))
            textValue.setTextColor(getColor(R.color.gray_dropdown_text_color))
            // INVISIBLE rather than GONE keeps the row's layout the same size in both states.
            selectorIndicator.visibility = View.INVISIBLE
        }

        private fun getColor(resId: Int) = ContextCompat.getColor(binding.root.context, resId)
    }

    /**
     * Receives the clicked item after its selectedImages flag has been updated.
     */
    interface OnDropDownItemSelected {
        fun onItemSelected(item: QuizzFieldItemsResult)
    }
}
