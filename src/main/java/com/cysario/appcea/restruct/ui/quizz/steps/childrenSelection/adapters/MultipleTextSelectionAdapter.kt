/*
 * Shows a list of text options the user can toggle, capped at field.maxLength, or at the list size
 * when that is absent. Each click flips the tapped item's selectedImages flag, reports the
 * selected items through OnItemSelected and rebinds every row. onBindViewHolder then paints each
 * row as selected, disabled (cap reached) or unselected. Because bind recomputes the cap for each
 * holder, it must run before the row is painted.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.childrenSelection.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ItemQuizzMultiSelectBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult
import com.cysario.domain.entity.quizz.QuizzFieldResult

class MultipleTextSelectionAdapter(
    private val field: QuizzFieldResult,
    onItemSelected: OnItemSelected,
) : BaseTextSelectionAdapter<MultipleTextSelectionAdapter.MultipleTextSelectionViewHolder>(
    onItemSelected
) {
    companion object {
        private const val MAX_EXCEPT_ERROR_MESSAGE = "Desmarque uma das opções para escolher outra"
    }


    inner class MultipleTextSelectionViewHolder(private val binding: ItemQuizzMultiSelectBinding) :
        BaseTextSelectionViewHolder(binding.root) {

        private var applyDisableDrawableInItemsNotSelected: Boolean = false

        /**
         * Set by getMaxValue during bind; it is 0 until the holder is first bound.
         */
        var maxToSelect: Int = 0


        private fun applyBackground() {
            binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.ceaevc_gradient_quizz_background)
        }

        /**
         * Passing true also rebinds the whole list; false only resets the flag.
         */
        private fun applyDisableInItemNotSelected(value: Boolean = false) {
            applyDisableDrawableInItemsNotSelected = value
            if (value) notifyDataSetChanged()
        }


        private fun changeTextColor(value: Boolean = true) {
            binding.tvItemChildrenSelect.setTextColor(
                if (value) ContextCompat.getColor(
                    binding.tvItemChildrenSelect.context,
                    R.color.enable_text_color
                )
                else ContextCompat.getColor(
                    binding.tvItemChildrenSelect.context,
                    R.color.disable_text_color
                )
            )
        }

        /**
         * Deselecting is always allowed; selecting is allowed only below the cap. Example:
         * maxToSelect 2 with 2 items selected sends MAX_EXCEPT_ERROR_MESSAGE and leaves the flag
         * false.
         */
        private fun checkIfItemSelected() {

            if (listSelections[itemPosition].selectedImages) {
                listSelections[itemPosition].selectedImages = false
                removeBackground()
            } else {

                if (getCountSelectedItens() < maxToSelect) {
                    listSelections[itemPosition].selectedImages = true
                    applyBackground()
                } else {
                    onItemSelected.onMaxExcept(MAX_EXCEPT_ERROR_MESSAGE)
                }
            }
        }

        /**
         * With maxLength null and 4 items the cap is 4, so no row ever becomes disabled before
         * every item is selected.
         */
        private fun getMaxValue() {
            maxToSelect = field.maxLength ?: listSelections.size
        }

        private fun removeBackground() {
            binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.bg_item_children_unselected)
        }

        /**
         * configureContainerClick sets the listener again on each bind, so the click uses the
         * itemPosition from the latest bind.
         */
        override fun bind(item: QuizzFieldItemsResult, position: Int) {
            itemPosition = position
            binding.tvItemChildrenSelect.text = item.label
            configureContainerClick()
            getMaxValue()
        }

        fun changeIndicatorVisibility(show: Boolean = false) {
            binding.imgItemSelected.visibility =
                if (show) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Disabling happens only when the count is exactly maxToSelect.
         */
        fun checkIfExceedMax() {
            val countSelected = listSelections.filter {
                it.selectedImages
            }.size
            if (countSelected == maxToSelect) {
                applyDisableInItemNotSelected(true)
            } else {
                applyDisableInItemNotSelected()
            }
        }

        /**
         * The background change from checkIfItemSelected is immediate, but notifyDataSetChanged is
         * still needed so the other rows switch between disabled and unselected when the cap is
         * reached or left.
         */
        override fun configureContainerClick() {
            binding.container.setOnClickListener {
                checkIfItemSelected()
                getSelectedValue()
                notifyDataSetChanged()
                getSelectedValue()
            }
        }

        /**
         * Grey text and the disabled background mark a row that cannot be selected while the cap
         * is full.
         */
        fun setBackgroundDisabled() {
            changeTextColor(false)
            binding.container.background =
                ContextCompat.getDrawable(context, R.drawable.bg_item_children_disable)
        }

        /**
         * Both selected and unselected rows get the enabled text color; only the background
         * differs.
         */
        fun setBackgroundSelected(selected: Boolean = true) {
            changeTextColor()
            binding.container.background =
                ContextCompat.getDrawable(
                    context,
                    if (selected) R.drawable.ceaevc_gradient_quizz_background
                    else R.drawable.bg_item_children_unselected
                )
        }
    }

    /**
     * The order of branches matters: a selected row stays highlighted even at the cap. Example:
     * cap 2 with 2 of 4 selected paints those 2 with the gradient and the other 2 as disabled.
     */
    private fun applyDrawableInItemPosition(
        position: Int,
        holder: MultipleTextSelectionViewHolder,
        maxToSelect: Int,
    ) {
        when {
            listSelections[position].selectedImages -> {
                holder.setBackgroundSelected()
            }
            getCountSelectedItens() == maxToSelect -> {
                holder.setBackgroundDisabled()
            }
            else -> {

                holder.setBackgroundSelected(false)
            }
        }
    }

    /**
     * bind must come first, because it updates maxToSelect, which is then read to choose the
     * disabled state.
     */
    override fun onBindViewHolder(holder: MultipleTextSelectionViewHolder, position: Int) {
        holder.run {
            bind(listSelections[position], position)
            applyDrawableInItemPosition(position, this, maxToSelect)
            changeIndicatorVisibility(listSelections[position].selectedImages)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultipleTextSelectionViewHolder =
        MultipleTextSelectionViewHolder(
            ItemQuizzMultiSelectBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

}
